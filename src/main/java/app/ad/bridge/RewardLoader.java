package app.ad.bridge;

import ads.init.AdRequest;

/** A loader a RewardLoadTask can run. */
public interface RewardLoader {
    void loadRewardVideo(AdRequest request);
}
