/*
 * Handles the reply to a feedback submission for a FeedbackActivity target. With code 200 it shows
 * a success toast and closes the activity; any other code or a null reply does nothing. A thrown
 * failure is logged and its text passed to the adapter's onError.
 */
package app.startup;

import android.app.Activity;

import app.indicator.IndicatorStrategy;

import app.ads.adapter.MultiAdapter;

import app.util.AppLogger;
import app.util.AhfwLogger;

import com.fentetix.common.model.ResultBean;
import com.fentetix.common.ui.mine.FeedbackActivity;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import toast.ToastUtil;

public final class FeedbackCallback implements Function1 {
    // 0 handles the submit result, 1 handles a failure
    public final int kind;
    public final MultiAdapter owner;

    public FeedbackCallback(IndicatorStrategy strategy, MultiAdapter multiAdapter) {
        // The strategy argument is not kept; this constructor only selects the failure role.
        this.kind = 1;
        this.owner = multiAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                MultiAdapter multiAdapter = this.owner;
                ResultBean resultBean = (ResultBean) obj;
                if (resultBean != null && resultBean.getCode() == 200) {
                    Activity feedbackActivity = (FeedbackActivity) multiAdapter.getTarget();
                    ToastUtil.show("已提交成功");
                    // Finishing after the toast leaves the feedback screen only once the submit
                    // has succeeded.
                    feedbackActivity.finish();
                }
                break;
            default:
                MultiAdapter errorAdapter = this.owner;
                Throwable t = (Throwable) obj;
                boolean debugEnabled = AhfwLogger.INSTANCE.getEnabled();
                AppLogger.info("FeedbackFactory", "data: " + t);
                errorAdapter.onError(t.toString());
                break;
        }
        return Unit.INSTANCE;
    }

    public FeedbackCallback(MultiAdapter multiAdapter) {
        // Selects the result role.
        this.kind = 0;
        this.owner = multiAdapter;
    }
}
