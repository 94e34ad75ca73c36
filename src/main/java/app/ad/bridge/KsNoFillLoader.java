package app.ad.bridge;

import adapter.AdAdapter;
import ads.init.AdRequest;

/**
 * Loads one Kuaishou ad of a kind for a mediation loader (SplashAdLoader, ConfiguredAdLoader,
 * ContextAdLoader, TTAdSdkStarter). The SDK stand-in's load manager serves reward videos only, so
 * the load ends as a no-fill reported to the loader.
 */
public abstract class KsNoFillLoader {
    public final AdAdapter owner;
    public boolean useDynamicAdapter;
    private final String adKind;

    protected KsNoFillLoader(AdAdapter owner, String adKind) {
        this.owner = owner;
        this.adKind = adKind;
    }

    public void load(AdRequest request) {
        owner.onLoadFailed(40003, "no ks " + adKind + " ad for " + (request != null ? request.getAdnId() : null));
    }
}
