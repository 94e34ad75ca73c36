package app.ad.bridge;

import android.content.Context;

import adapter.AdAdapter;
import ads.init.AdRequest;

/**
 * Loads one Kuaishou splash ad for a mediation loader. The SDK stand-in's load manager serves reward
 * videos only, so this load ends as a no-fill reported to the loader.
 */
public final class SplashAdLoader {
    public final AdAdapter owner;
    public boolean useDynamicAdapter;

    public SplashAdLoader(AdAdapter owner) {
        this.owner = owner;
    }

    public void load(AdRequest request) {
        owner.onLoadFailed(40003, "no ks splash ad for " + (request != null ? request.getAdnId() : null));
    }
}
