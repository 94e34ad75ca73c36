package app.ad.bridge;

import android.content.Context;

import adapter.AdAdapter;
import ads.init.AdRequest;

/** A load posted through ThreadUtils; it removes itself from the pending tasks when done. */
public final class ContextAdLoadTask implements Runnable {
    public final ContextAdLoader loader;
    public final Context context;
    public final AdRequest request;
    public ContextAdLoadTask(ContextAdLoader loader, Context context, AdRequest request) {
        this.loader = loader;
        this.context = context;
        this.request = request;
    }

    @Override
    public void run() {
        loader.load(context.getApplicationContext(), request);
        TaskCleaner.removeTask(context.getApplicationContext(), ContextAdLoadTask.class.getName());
    }
}
