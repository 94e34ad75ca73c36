package app.ad.bridge;

import android.content.Context;

import adapter.AdAdapter;
import ads.init.AdRequest;

/** Loads one Kuaishou draw ad for a mediation loader: a no-fill (see KsNoFillLoader). */
public final class TTAdSdkStarter extends KsNoFillLoader {
    public TTAdSdkStarter(AdAdapter owner) {
        super(owner, "draw");
    }

    public void start(Context context, AdRequest request) {
        load(request);
    }
}
