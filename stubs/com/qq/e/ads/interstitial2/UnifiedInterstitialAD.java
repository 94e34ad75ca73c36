// Stand-in for the GDT (Tencent Ads) SDK class of the same name, which is not served and can't be had here.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.pi.LADIState;

public class UnifiedInterstitialAD implements LADIState {
    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private final State ladiState = new State();

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public int getAdPatternType() {
        return 0;
    }

    @Override
    public State ladiState() {
        return ladiState;
    }
}
