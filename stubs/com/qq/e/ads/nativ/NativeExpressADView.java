// Stand-in for the GDT (Tencent Ads) SDK class of the same name, which is not served and can't be had here.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.LADIState;

public class NativeExpressADView extends FrameLayout implements LADIState {
    private final State ladiState = new State();
    private int ecpm = -1;
    private boolean destroyed;

    public NativeExpressADView(Context context) {
        super(context);
    }

    public void render() {
    }

    public void destroy() {
        destroyed = true;
    }

    @Override
    public State ladiState() {
        return ladiState;
    }

    @Override
    public int getECPM() {
        int bidEcpm = LADIState.super.getECPM();
        return bidEcpm >= 0 ? bidEcpm : ecpm;
    }

    @Override
    public boolean isValid() {
        return !destroyed;
    }
}
