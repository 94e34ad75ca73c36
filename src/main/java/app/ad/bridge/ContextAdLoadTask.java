/*
 * Runs a posted Kuaishou native load: load gives the application context and request to
 * ContextAdLoader, which passes on only the request and reports a 40003 no-fill.
 */
package app.ad.bridge;

import android.content.Context;

import ads.init.AdRequest;

/** Posts a Kuaishou native ad load (ContextAdLoader). */
public final class ContextAdLoadTask extends PostedLoadTask {
    public final ContextAdLoader loader;

    public ContextAdLoadTask(ContextAdLoader loader, Context context, AdRequest request) {
        super(request, context);
        this.loader = loader;
    }

    @Override
    protected void load() {
        loader.load(context.getApplicationContext(), request);
    }
}
