/*
 * Runs a posted Kuaishou feed ad load: load passes the application context, request and owner to
 * AdapterAdLoader, whose owner gets a 40003 no-fill, then PostedLoadTask.run lowers this class's
 * pending count.
 */
package app.ad.bridge;

import android.content.Context;

import adapter.AdAdapter;
import ads.init.AdRequest;

/** Posts a Kuaishou feed ad load (AdapterAdLoader). */
public final class AdapterAdLoadTask extends PostedLoadTask {
    public final AdapterAdLoader loader;
    public final AdAdapter owner;
    public final int kind;

    public AdapterAdLoadTask(AdapterAdLoader loader, Context context, AdRequest request, AdAdapter owner, int kind) {
        super(request, context);
        this.loader = loader;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    protected void load() {
        // context must not be null, since getApplicationContext is called here and again in
        // PostedLoadTask.run.
        loader.load(context.getApplicationContext(), request, owner);
    }
}
