/*
 * Sets the activity's C flag to true when a "show" event arrives whose key equals the key reported
 * by the activity's ut_2 object.
 */
package ad.reward;

import android.text.TextUtils;

import com.lorradex.tmb.zw;
import com.lorradex.ul.l_2;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTRewardVideoActivity;

public final class RewardShowCallback implements l_2 {

    public final TTRewardVideoActivity activity;

    public RewardShowCallback(TTRewardVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void st(String event, String key) {
        int mCloseButtonTouchSlop = TTRewardVideoActivity.E;
        TTRewardVideoActivity videoActivity = this.activity;
        zw zwVar;
        // With no ut_2 object the event is ignored and C is left unchanged.
        if ((zwVar = videoActivity.ut_2) != null) {
            String uniqueKey = zwVar.kr();
            // TextUtils.equals treats two nulls as equal, so a null key matches a null uniqueKey.
            if (TextUtils.equals("show", event)) {
                if (TextUtils.equals(key, uniqueKey)) {
                    videoActivity.C.set(true);
                }
            }
        }
    }
}
