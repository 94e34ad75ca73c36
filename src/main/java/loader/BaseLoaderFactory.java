package loader;

import android.content.Context;

import java.util.ArrayList;
import java.util.function.Function;

import adapter.MediationAdapter;
import ads.init.AdRequest;

/**
 * Base of a network's ad loaders: the mediation load request (8241) arrives through
 * MediationAdapter, which hands the slot to realLoader.
 */
public abstract class BaseLoaderFactory extends MediationAdapter {
    /** The slot request of the current load. */
    public Object request;
    /** The slot's price comes from the ad's own eCPM (client bidding). */
    public boolean clientBidding;
    /** The slot is priced by the network's price levels. */
    public boolean multiLevelBidding;

    public abstract void realLoader(Context context, AdRequest adSlotValueSet);

    @Override
    public void initSdk(Context context, AdRequest adRequest) {
        this.request = adRequest;
        realLoader(context, adRequest);
    }

    public Function getCallback() {
        return callback;
    }

    public void reportError(int code, String message) {
        notifyError(code, message);
    }

    public boolean isClientBidding() {
        return clientBidding;
    }

    public boolean isMultiLevelBidding() {
        return multiLevelBidding;
    }

    /** Reports a loaded ad: the host gets it as a one-ad list. */
    public void onLoaded(Object ad, Function listener) {
        ArrayList ads = new ArrayList();
        ads.add(ad);
        notifyList(ads);
    }

    public void onLoadFailed(int code, String message) {
        notifyError(code, message);
    }

    // The same reports under the names the reward video ad uses.

    public boolean isPriceBidding() {
        return isClientBidding();
    }

    public boolean isLevelBidding() {
        return isMultiLevelBidding();
    }

    /** A waterfall slot: the ad carries no price of its own. */
    public void onNoBidding() {
    }

    public void onLoadSuccess(Object ad, Function listener) {
        onLoaded(ad, listener);
    }

    public void onLoadFail(int code, String message) {
        onLoadFailed(code, message);
    }

    /** The ad's video is cached: event 8229 to the ad's callback. */
    public void onCached(Function adCallback) {
        if (adCallback != null) {
            android.util.SparseArray<Object> array = new android.util.SparseArray<>();
            array.put(-99999987, 8229);
            array.put(-99999985, Void.class);
            adCallback.apply(array);
        }
    }
}
