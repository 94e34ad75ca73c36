package app.ad.bridge;

import com.kwad.sdk.api.KsFullScreenVideoAd;

/** A Kuaishou full-screen video loader as its destroy step (DispatchRunnable) sees it: d is the loaded ad. */
public final class H_2 {
    public KsFullScreenVideoAd d;
}
