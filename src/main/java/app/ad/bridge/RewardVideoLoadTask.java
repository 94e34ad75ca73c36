/*
 * Runs a posted Kuaishou reward video load: load hands the request to
 * RewardVideoLoader.loadRewardVideo, then PostedLoadTask.run lowers this class's count in
 * TaskCleaner.
 */
package app.ad.bridge;

import android.content.Context;

import ads.init.AdRequest;

/** Posts a Kuaishou reward video load (RewardVideoLoader). */
public final class RewardVideoLoadTask extends PostedLoadTask {
    public final RewardVideoLoader loader;

    public RewardVideoLoadTask(RewardVideoLoader loader, AdRequest request, Context context) {
        super(request, context);
        this.loader = loader;
    }

    @Override
    protected void load() {
        loader.loadRewardVideo(request);
    }
}
