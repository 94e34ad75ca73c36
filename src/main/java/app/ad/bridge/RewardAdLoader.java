/*
 * Loads a Kuaishou reward video: each load builds a new RewardVideoLoader for the same owner,
 * copies useDynamicAdapter into its pendingFlag and starts it; loadRewardVideo forwards here so
 * RewardLoadTask can run it.
 */
package app.ad.bridge;

import adapter.AdAdapter;
import ads.init.AdRequest;

/** Loads a Kuaishou reward video for a mediation loader, through RewardVideoLoader. */
public final class RewardAdLoader implements RewardLoader {
    public final AdAdapter owner;
    public boolean useDynamicAdapter;

    public RewardAdLoader(AdAdapter owner) {
        this.owner = owner;
    }

    public void load(AdRequest request) {
        RewardVideoLoader loader = new RewardVideoLoader(owner);
        // The flag is read at load time, so set useDynamicAdapter before calling load.
        loader.pendingFlag = useDynamicAdapter;
        loader.loadRewardVideo(request);
    }

    @Override
    public void loadRewardVideo(AdRequest request) {
        load(request);
    }
}
