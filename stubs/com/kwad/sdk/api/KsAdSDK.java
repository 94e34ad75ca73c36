// Stand-in for the Kuaishou ad SDK (com.kwad.sdk) class of the same name, which is not served and can't be had here.
package com.kwad.sdk.api;

public class KsAdSDK {
    /** No ad network is reachable here: every load reports an error to its listener. */
    private static final KsLoadManager LOAD_MANAGER = (scene, listener) -> {
        if (listener != null) {
            listener.onError(40003, "no ad for posId " + scene.getPosId());
        }
    };

    private static volatile boolean started;

    /** Starts the SDK: without an app id the start fails, else the init callback hears success. */
    public static boolean init(android.content.Context context, SdkConfig config) {
        started = config != null && config.appId != null && !config.appId.isEmpty();
        if (config != null && config.initCallback != null) {
            if (started) {
                config.initCallback.onSuccess();
            } else {
                config.initCallback.onFail(40001, "appId is empty");
            }
        }
        return started;
    }

    public static String getSDKVersion() {
        return "0.0";
    }

    public static KsLoadManager getLoadManager() {
        return started ? LOAD_MANAGER : null;
    }
}
