// Stand-in for com.bytedance.sdk.openadsdk.core.component.reward.activity.TTFullScreenVideoActivity, the CSJ/Pangle ad
// SDK's full-screen video screen (not served; its members are obfuscated and kept as called): the flag that its show
// report is sent once (g) and the ad's data (zw_2) whose text is reported.
package com.bytedance.sdk.openadsdk.core.component.reward.activity;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicBoolean;

public class TTFullScreenVideoActivity extends Activity {
    public final AtomicBoolean g = new AtomicBoolean(false);
    public Object zw_2;
}
