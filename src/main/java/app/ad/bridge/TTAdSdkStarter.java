package app.ad.bridge;

import android.content.Context;

import adapter.AdAdapter;
import ads.init.AdRequest;

/**
 * Loads one Kuaishou draw ad for a mediation loader. The SDK stand-in's load manager serves reward
 * videos only, so this load ends as a no-fill reported to the loader.
 */
public final class TTAdSdkStarter {
    public final AdAdapter owner;
    public boolean useDynamicAdapter;

    public TTAdSdkStarter(AdAdapter owner) {
        this.owner = owner;
    }

    public void start(Context context, AdRequest request) {
        owner.onLoadFailed(40003, "no ks draw ad for " + (request != null ? request.getAdnId() : null));
    }
}
