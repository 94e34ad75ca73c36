// Stand-in for the GDT (Tencent Ads) SDK class of the same name, which is not served and can't be had here.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.LADIState;

public class UnifiedBannerView extends FrameLayout implements LADIState {
    private final String posId;
    private final UnifiedBannerADListener listener;
    private final State ladiState = new State();

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    @Override
    public State ladiState() {
        return ladiState;
    }
}
