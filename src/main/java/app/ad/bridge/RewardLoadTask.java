/*
 * Runs one reward video load, then removes this task's entry from TaskCleaner under its class
 * name.
 */
package app.ad.bridge;

import android.content.Context;

import ads.init.AdRequest;

public final class RewardLoadTask implements Runnable {
    public final RewardLoader loader;
    public final AdRequest request;
    public final Context context;

    public RewardLoadTask(RewardLoader loader, AdRequest request, Context context) {
        this.loader = loader;
        this.request = request;
        this.context = context;
    }

    @Override
    public final void run() {
        loader.loadRewardVideo(request);
        String taskName = RewardLoadTask.class.getName();
        // The application context is passed rather than the stored context. The removal happens
        // only after loadRewardVideo has returned.
        TaskCleaner.removeTask(context.getApplicationContext(), taskName);
    }
}
