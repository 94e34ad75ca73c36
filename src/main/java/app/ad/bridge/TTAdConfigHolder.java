/*
 * Runs a posted Kuaishou full-screen video load: load gives the request to ConfiguredAdLoader,
 * which reports a 40003 no-fill to its owner, then the pending count drops.
 */
package app.ad.bridge;

import android.content.Context;

import ads.init.AdRequest;

/** Posts a Kuaishou full-screen video load (ConfiguredAdLoader). */
public final class TTAdConfigHolder extends PostedLoadTask {
    public final ConfiguredAdLoader loader;

    public TTAdConfigHolder(ConfiguredAdLoader loader, AdRequest request, Context context) {
        super(request, context);
        this.loader = loader;
    }

    @Override
    protected void load() {
        loader.load(request);
    }
}
