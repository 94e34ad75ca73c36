/*
 * Relays a Baidu splash ad's load outcome to its BaiduSplashLoader and its later display events to
 * the bridge callback held by MediationAdapter. The load result goes only to the loader, while the
 * display events skip the loader and go straight to callback. initSdk does nothing, so no load
 * starts through this object's init path.
 */
package app.ads;

import android.content.Context;
import android.util.SparseArray;

import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;

import java.util.ArrayList;
import java.util.function.Function;

import adapter.MediationAdapter;
import ads.init.AdRequest;

/**
 * A Baidu splash ad being loaded for a BaiduSplashLoader; the SDK's splash events go to the
 * bridge callback (loaded as a one-ad list, failure as an error, then show 8130, click 8113,
 * close 8118, skip 8145).
 */
public final class BaiduSplashCallback extends MediationAdapter implements SplashInteractionListener {
    public final BaiduSplashLoader loader;
    public SplashAd splashAd;

    public BaiduSplashCallback(BaiduSplashLoader loader, AdRequest request, Function callback) {
        super(request, callback);
        this.loader = loader;
    }

    @Override
    public void initSdk(Context context, AdRequest adRequest) {
    }

    /**
     * Each event gets a fresh request, with its code at key -99999987 and Void.class at -99999985,
     * which BridgeBase.apply reads as the answer type; with no callback the event is dropped.
     */
    private void send(int event) {
        if (callback != null) {
            SparseArray<Object> array = new SparseArray<>();
            array.put(-99999987, event);
            array.put(-99999985, Void.class);
            callback.apply(array);
        }
    }

    @Override
    public void onADLoaded() {
        // The loader gets a one-element list holding this object itself, so the ad the host
        // receives is this listener.
        ArrayList ads = new ArrayList();
        ads.add(this);
        loader.notifyList(ads);
    }

    @Override
    public void onAdFailed(String reason) {
        loader.notifyError(80004, reason);
    }

    @Override
    public void onAdPresent() {
        send(8130);
    }

    @Override
    public void onAdDismissed() {
        send(8118);
    }

    @Override
    public void onAdClick() {
        send(8113);
    }

    /**
     * Cache, landing-page close and exposure events are not relayed.
     */
    @Override
    public void onAdCacheSuccess() {
    }

    @Override
    public void onAdCacheFailed() {
    }

    @Override
    public void onLpClosed() {
    }

    @Override
    public void onAdExposed() {
    }

    @Override
    public void onAdSkip() {
        send(8145);
    }
}
