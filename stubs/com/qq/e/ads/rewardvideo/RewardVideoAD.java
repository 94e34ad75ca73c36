// Stand-in for the GDT (Tencent Ads) SDK class of the same name, which is not served and can't be had here.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.pi.LADIState;

public class RewardVideoAD implements LADIState {
    private final String posId;
    private final RewardVideoADListener listener;
    private final State ladiState = new State();

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    @Override
    public State ladiState() {
        return ladiState;
    }
}
