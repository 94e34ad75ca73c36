package app.ad.bridge;

import android.content.Context;

import ads.init.AdRequest;

/** A load posted through ThreadUtils; it removes itself from the pending tasks when done. */
public abstract class PostedLoadTask implements Runnable {
    public final AdRequest request;
    public final Context context;

    protected PostedLoadTask(AdRequest request, Context context) {
        this.request = request;
        this.context = context;
    }

    /** The load this task was posted for. */
    protected abstract void load();

    @Override
    public void run() {
        load();
        TaskCleaner.removeTask(context.getApplicationContext(), getClass().getName());
    }
}
