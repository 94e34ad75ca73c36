/*
 * Runs a posted Kuaishou draw ad load: load calls TTAdSdkStarter.start with the application
 * context, which passes on only the request and reports a 40003 no-fill.
 */
package app.ad.bridge;

import android.content.Context;

import ads.init.AdRequest;

/** Posts a Kuaishou draw ad load (TTAdSdkStarter). */
public final class TTAdSdkStartTask extends PostedLoadTask {
    public final TTAdSdkStarter starter;

    public TTAdSdkStartTask(TTAdSdkStarter starter, Context context, AdRequest request) {
        super(request, context);
        this.starter = starter;
    }

    @Override
    protected void load() {
        starter.start(context.getApplicationContext(), request);
    }
}
