package app.ad.bridge;

import adapter.AdAdapter;

/** Loads one Kuaishou full-screen video ad for a mediation loader: a no-fill (see KsNoFillLoader). */
public final class ConfiguredAdLoader extends KsNoFillLoader {
    public ConfiguredAdLoader(AdAdapter owner) {
        super(owner, "full-screen video");
    }
}
