package app.ad.bridge;

import android.content.Context;

import adapter.AdAdapter;
import ads.init.AdRequest;

/** Loads one Kuaishou native ad for a mediation loader: a no-fill (see KsNoFillLoader). */
public final class ContextAdLoader extends KsNoFillLoader {
    public java.lang.ref.WeakReference contextRef;

    public ContextAdLoader(AdAdapter owner) {
        super(owner, "native");
    }

    public void load(Context context, AdRequest request) {
        load(request);
    }
}
