package app.ad.bridge;

import android.content.Context;

import adapter.AdAdapter;
import ads.init.AdRequest;

/**
 * Loads one Kuaishou feed ad for a mediation loader. The SDK stand-in's load manager serves reward
 * videos only, so this load ends as a no-fill reported to the loader.
 */
public final class AdapterAdLoader {
    public boolean useDynamicAdapter;

    public void load(Context context, AdRequest request, AdAdapter owner) {
        owner.onLoadFailed(40003, "no ks feed ad for " + (request != null ? request.getAdnId() : null));
    }
}
