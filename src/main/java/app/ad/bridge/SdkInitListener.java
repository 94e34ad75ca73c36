package app.ad.bridge;

import com.kwad.sdk.api.KsInitCallback;

/** The Kuaishou SDK's init result, passed to the handler that asked for the start. */
public final class SdkInitListener implements KsInitCallback {
    public final SdkInitManager manager;

    public SdkInitListener(SdkInitManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess() {
        if (manager.handler != null) {
            manager.handler.initialized = true;
            manager.handler.dispatchReady();
        }
    }

    @Override
    public void onFail(int code, String msg) {
        if (manager.handler != null) {
            manager.handler.dispatchCallback(msg);
        }
    }
}
