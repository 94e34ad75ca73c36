package app.ad.bridge;

import com.kwad.sdk.api.BaseKSAd;

/** A Kuaishou loader as its main-thread step (DispatchRunnable kind 20) sees it: s() drops the loaded ad d, as the other loaders' destroy steps do. */
public final class x {
    public BaseKSAd d;

    public void s() {
        d = null;
    }
}
