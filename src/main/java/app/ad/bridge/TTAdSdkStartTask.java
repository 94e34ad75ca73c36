package app.ad.bridge;

import android.content.Context;

import adapter.AdAdapter;
import ads.init.AdRequest;

/** A load posted through ThreadUtils; it removes itself from the pending tasks when done. */
public final class TTAdSdkStartTask implements Runnable {
    public final TTAdSdkStarter starter;
    public final Context context;
    public final AdRequest request;
    public TTAdSdkStartTask(TTAdSdkStarter starter, Context context, AdRequest request) {
        this.starter = starter;
        this.context = context;
        this.request = request;
    }

    @Override
    public void run() {
        starter.start(context.getApplicationContext(), request);
        TaskCleaner.removeTask(context.getApplicationContext(), TTAdSdkStartTask.class.getName());
    }
}
