// Stand-in for com.bytedance.sdk.openadsdk.core.component.reward.activity.TTRewardVideoActivity, the CSJ/Pangle ad SDK's
// reward-video screen (not served; its members are obfuscated and kept as called): builds the reward result bundle (A),
// hands it back as the activity result (u), and keeps the show state (C) and the ad's key holder (ut_2).
package com.bytedance.sdk.openadsdk.core.component.reward.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewConfiguration;

import com.lorradex.tmb.zw;

import java.util.concurrent.atomic.AtomicBoolean;

public class TTRewardVideoActivity extends Activity {
    /** The close button's touch slop, taken from the view configuration when the screen is created. */
    public static int E;

    public zw ut_2;
    public final AtomicBoolean C = new AtomicBoolean(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        E = ViewConfiguration.get(this).getScaledTouchSlop();
    }

    /** The reward result as a bundle. */
    public Bundle A(int slotType, boolean rewardVerify, int errorCode, String errorMsg, int rewardAmount,
                    String rewardName, boolean serverVerify) {
        Bundle bundle = new Bundle();
        bundle.putInt("reward_extra_key_slot_type", slotType);
        bundle.putBoolean("reward_extra_key_reward_verify", rewardVerify);
        bundle.putInt("reward_extra_key_error_code", errorCode);
        bundle.putString("reward_extra_key_error_msg", errorMsg);
        bundle.putInt("reward_extra_key_reward_amount", rewardAmount);
        bundle.putString("reward_extra_key_reward_name", rewardName);
        bundle.putBoolean("reward_extra_key_server_verify", serverVerify);
        return bundle;
    }

    /** Hands the reward result back as this screen's result. */
    public void u(Bundle results) {
        setResult(RESULT_OK, new Intent().putExtras(results));
    }
}
