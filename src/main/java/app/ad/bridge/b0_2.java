package app.ad.bridge;

import com.kwad.sdk.api.KsRewardVideoAd;

/** A Kuaishou reward video loader as its destroy step (DispatchRunnable) sees it: d is the loaded ad. */
public final class b0_2 {
    public KsRewardVideoAd d;
}
