/*
 * Turns the outcome handed to this x.eb callback into a result Bundle built by the activity's A
 * method, then passes that bundle to the activity's u method. The error overload forwards its code
 * and message with both boolean flags false. The result overload takes its count and name from the
 * result object and picks a fixed code and message by the result's ix flag. The constructor fields
 * supply the slot type for every bundle.
 */
package ad.reward;

import android.os.Bundle;

import com.lorradex.hv.x;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTRewardVideoActivity;

public final class RewardResultCallback implements x.eb {

    public final TTRewardVideoActivity activity;
    public final int slotType;
    public final int rewardCount;
    public final String rewardName;

    public RewardResultCallback(
            TTRewardVideoActivity activity,
            int slotType, int rewardCount, String rewardName
    ) {
        this.activity = activity;
        this.slotType = slotType;
        this.rewardCount = rewardCount;
        this.rewardName = rewardName;
    }

    @Override
    public void st(int i, String message) {
        int mCloseButtonTouchSlop = TTRewardVideoActivity.E;
        Bundle results = this.activity.A(
                this.slotType,
                false,
                i,
                message,
                this.rewardCount,
                this.rewardName,
                false
        );
        this.activity.u(results);
    }

    @Override
    public void st(com.lorradex.hv.c_2.k loadAdResult) {
        // Count and name come from the result's l object here, so the constructor's rewardCount
        // and rewardName are used only by the error overload.
        int finalRewardCount = loadAdResult.l.st();
        String finalRewardName = loadAdResult.l.ix();
        Bundle results;
        // True ix gives 10111 with the second flag true. False gives 10112 with it false. Both set
        // the last flag true, unlike the error overload.
        if (loadAdResult.ix) {
            int mCloseButtonTouchSlop = TTRewardVideoActivity.E;
            results = this.activity.A(
                    this.slotType,
                    true,
                    10111,
                    "reward failed",
                    finalRewardCount,
                    finalRewardName,
                    true
            );
        } else {
            int mCloseButtonTouchSlop = TTRewardVideoActivity.E;
            results = this.activity.A(
                    this.slotType,
                    false,
                    10112,
                    "server refuse",
                    finalRewardCount,
                    finalRewardName,
                    true
            );
        }
        this.activity.u(results);
    }
}
