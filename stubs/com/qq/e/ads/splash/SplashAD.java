// Stand-in for the GDT (Tencent Ads) SDK class of the same name, which is not served and can't be had here.
package com.qq.e.ads.splash;

import android.content.Context;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final String posId;
    private final SplashADListener listener;
    private final int fetchDelay;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.posId = posId;
        this.listener = listener;
        this.fetchDelay = fetchDelay;
    }

    /** No ad network is reachable here: a fetch always ends in onNoAD. */
    public void fetchAdOnly() {
        if (listener != null) {
            listener.onNoAD(new AdError(4011, "no splash ad for " + posId + " within " + fetchDelay + " ms"));
        }
    }
}
