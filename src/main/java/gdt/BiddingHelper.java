package gdt;

import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.status.SDKStatus;

import java.util.HashMap;
import java.util.Map;

import ads.init.AdRequest;
import rentenix.RenteNix;

/**
 * Starts the GDT SDK for the RenteNix adapter and answers the queries that need it started.
 * initializing is true from init until the SDK answers; sdkInstance is the SDK's manager once it
 * has started.
 */
public final class BiddingHelper {
    public volatile boolean initializing;
    public volatile Object sdkInstance;
    public volatile AdRequest config;

    public void init(Context context, final RenteNix adapter, AdRequest request) {
        initializing = true;
        config = request;
        final long start = System.currentTimeMillis();
        GDTAdSdk.initWithoutStart(context, request != null ? request.getAppId() : null);
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
                sdkInstance = GDTAdSdk.getGDTAdManger();
                initializing = false;
                adapter.initialized = true;
                adapter.notifyInitDone();
                adapter.reportStats(1, System.currentTimeMillis() - start, start);
            }

            @Override
            public void onStartFailed(Exception e) {
                initializing = false;
                adapter.notifyInitFailed(e != null ? e.getMessage() : "gdt init fail");
            }
        });
    }

    /** The SDK's answer to a bidding-info request: the request entries plus the SDK version. */
    public static Map buildResult(Map input) {
        Map result = new HashMap();
        if (input != null) {
            result.putAll(input);
        }
        result.put("sdk_version", SDKStatus.getIntegrationSDKVersion());
        return result;
    }

    /** Takes the latest init request (local extras replaced by the host). */
    public void start(AdRequest request) {
        this.config = request;
    }
}
