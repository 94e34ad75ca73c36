// Stand-in for the GDT (Tencent Ads) SDK class of the same name, which is not served and can't be had here.
package com.qq.e.comm.listeners;

import java.util.Map;

public interface ADRewardListener {
    void onReward(Map<String, Object> map);
}
