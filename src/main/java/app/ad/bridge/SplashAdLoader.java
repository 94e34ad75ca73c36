package app.ad.bridge;

import adapter.AdAdapter;

/** Loads one Kuaishou splash ad for a mediation loader: a no-fill (see KsNoFillLoader). */
public final class SplashAdLoader extends KsNoFillLoader {
    public SplashAdLoader(AdAdapter owner) {
        super(owner, "splash");
    }
}
