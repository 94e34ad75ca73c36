package adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.function.Function;

import ads.init.AdRequest;
import loader.AdLoadCallback;

/**
 * Base of the Kuaishou adapter's loaders: the mediation load request (8241) arrives through
 * MediationAdapter and goes to loadAd; loaders report back through AdLoadCallback.
 */
public abstract class AdAdapter extends MediationAdapter implements AdLoadCallback {

    public abstract void loadAd(Context context, AdRequest adRequest);

    @Override
    public void initSdk(Context context, AdRequest adRequest) {
        loadAd(context, adRequest);
    }

    /** The bridge callback of the current load (null before one). */
    public Function getForm() {
        return callback;
    }

    /**
     * Whether the host's mediation SDK takes custom (dynamic) loaders for this adapter. The SDK
     * stand-in has none, so loads always run in place.
     */
    public boolean supportsCustomer() {
        return false;
    }

    @Override
    public void onLoadFailed(int code, String message) {
        notifyError(code, message);
    }

    @Override
    public void onLoadSuccess(ArrayList ads) {
        notifyList(ads);
    }

    @Override
    public Function getBridgeFunction() {
        return callback;
    }
}
