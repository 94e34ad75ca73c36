package app.ad.bridge;

import android.content.Context;

import adapter.AdAdapter;
import ads.init.AdRequest;

/**
 * Loads one Kuaishou native ad for a mediation loader. The SDK stand-in's load manager serves reward
 * videos only, so this load ends as a no-fill reported to the loader.
 */
public final class ContextAdLoader {
    public final AdAdapter owner;
    public boolean useDynamicAdapter;
    public java.lang.ref.WeakReference contextRef;

    public ContextAdLoader(AdAdapter owner) {
        this.owner = owner;
    }

    public void load(Context context, AdRequest request) {
        owner.onLoadFailed(40003, "no ks native ad for " + (request != null ? request.getAdnId() : null));
    }
}
