package app.ad.bridge;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

import ads.init.AdRequest;
import app.bridge.BridgeCallHandler;
import values.ValueSets;

/** Starts the Kuaishou SDK for a BridgeCallHandler and keeps its latest init request. */
public final class SdkInitManager {
    public SdkInitListener initListener;
    public boolean useDynamicAdapter;
    public volatile BridgeCallHandler handler;
    public volatile AdRequest config;
    public Context context;

    public void init(Context context, BridgeCallHandler handler, AdRequest request) {
        this.context = context;
        this.handler = handler;
        this.config = request;
        String appName = request.initInfo != null ? (String) ValueSets.resolveValue(request.initInfo.get(8), String.class, null) : null;
        SdkConfig sdkConfig = new SdkConfig.Builder()
                .appId(request.getAppId())
                .appName(appName)
                .setInitCallback(initListener)
                .build();
        KsAdSDK.init(context, sdkConfig);
    }

    /** Takes the handler's current request (its local extras were just replaced). */
    public void refreshConfig() {
        if (handler != null) {
            config = handler.config;
        }
    }
}
