package app.ad.bridge;

import com.kwad.sdk.api.BaseKSAd;

/** A Kuaishou loader as its main-thread step (DispatchRunnable kind 19) sees it: r() drops the loaded ad d, as the other loaders' destroy steps do. */
public final class u {
    public BaseKSAd d;

    public void r() {
        d = null;
    }
}
