package app.ad.bridge;

import android.content.Context;

import adapter.AdAdapter;
import ads.init.AdRequest;

/**
 * Loads one Kuaishou full-screen video ad for a mediation loader. The SDK stand-in's load manager serves reward
 * videos only, so this load ends as a no-fill reported to the loader.
 */
public final class ConfiguredAdLoader {
    public final AdAdapter owner;
    public boolean useDynamicAdapter;

    public ConfiguredAdLoader(AdAdapter owner) {
        this.owner = owner;
    }

    public void load(AdRequest request) {
        owner.onLoadFailed(40003, "no ks full-screen video ad for " + (request != null ? request.getAdnId() : null));
    }
}
