package app.ad.bridge;

import com.kwad.sdk.api.KsSplashScreenAd;

/** A loaded Kuaishou splash ad. */
public final class SplashHolder {
    public KsSplashScreenAd ad;
}
