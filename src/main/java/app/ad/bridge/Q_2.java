package app.ad.bridge;

import com.kwad.sdk.api.KsInterstitialAd;

/** A Kuaishou interstitial loader as its destroy step (DispatchRunnable) sees it: d is the loaded ad. */
public final class Q_2 {
    public KsInterstitialAd d;
}
