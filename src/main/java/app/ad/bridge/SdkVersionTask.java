package app.ad.bridge;

import com.kwad.sdk.api.KsAdSDK;

import java.util.concurrent.Callable;

/** The Kuaishou SDK version, read on the worker. */
public final class SdkVersionTask implements Callable<String> {
    @Override
    public String call() {
        return KsAdSDK.getSDKVersion();
    }
}
