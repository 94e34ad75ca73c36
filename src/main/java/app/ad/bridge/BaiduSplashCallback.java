/*
 * Runs a posted Kuaishou splash load: load hands the request to SplashAdLoader, whose owner gets a
 * 40003 no-fill, then the pending count drops.
 */
package app.ad.bridge;

import android.content.Context;

import ads.init.AdRequest;

/** Posts a Kuaishou splash load (SplashAdLoader). */
public final class BaiduSplashCallback extends PostedLoadTask {
    public final SplashAdLoader loader;

    public BaiduSplashCallback(SplashAdLoader loader, AdRequest request, Context context) {
        super(request, context);
        this.loader = loader;
    }

    @Override
    protected void load() {
        loader.load(request);
    }
}
