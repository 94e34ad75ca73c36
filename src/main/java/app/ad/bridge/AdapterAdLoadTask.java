package app.ad.bridge;

import android.content.Context;

import adapter.AdAdapter;
import ads.init.AdRequest;

/** A load posted through ThreadUtils; it removes itself from the pending tasks when done. */
public final class AdapterAdLoadTask implements Runnable {
    public final AdapterAdLoader loader;
    public final Context context;
    public final AdRequest request;
    public final AdAdapter owner;
    public final int kind;
    public AdapterAdLoadTask(AdapterAdLoader loader, Context context, AdRequest request, AdAdapter owner, int kind) {
        this.loader = loader;
        this.context = context;
        this.request = request;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        loader.load(context.getApplicationContext(), request, owner);
        TaskCleaner.removeTask(context.getApplicationContext(), AdapterAdLoadTask.class.getName());
    }
}
