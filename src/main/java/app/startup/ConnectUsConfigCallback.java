/*
 * Handles the reply to a request for the feedback config used by the contact-us screen. Which
 * constructor is used decides its role. On a reply with code 200, it stores the service phone and,
 * if the phone is non-empty, shows it in the screen's phone text view. On any other code, it logs
 * the message and passes it to the adapter's onError; a thrown failure passes its text there too.
 * The adapter's target must be a ConnectUsActivity for the cast to succeed.
 */
package app.startup;

import android.util.Log;

import app.ads.adapter.MultiAdapter;

import app.util.MmkvStore;

import com.fentetix.common.base.AhfwBaseActivity;
import com.fentetix.common.databinding.UiActivityConnectUsBinding;
import com.fentetix.common.model.FeedbackConfigBean;
import com.fentetix.common.model.ResultBean;
import com.fentetix.common.ui.mine.ConnectUsActivity;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.factory.PreConfigFactory;

public final class ConnectUsConfigCallback implements Function1 {
    // 0 handles the config result, 1 handles a failure
    public final int kind;
    public final MultiAdapter owner;

    public ConnectUsConfigCallback(MultiAdapter multiAdapter) {
        // The one-argument constructor builds the failure handler.
        this.kind = 1;
        this.owner = multiAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MultiAdapter multiAdapter = this.owner;
        switch (kind) {
            case 0:
                ResultBean resultBean = (ResultBean) obj;
                if (resultBean != null && resultBean.getCode() == 200) {
                    FeedbackConfigBean feedbackConfigBean = (FeedbackConfigBean) resultBean.getData();
                    multiAdapter.getClass();
                    if (feedbackConfigBean != null) {
                        MmkvStore store = MmkvStore.INSTANCE;
                        // The phone is stored even when it is empty, so a blank value overwrites
                        // whatever was stored before.
                        MmkvStore.putString("service_phone", feedbackConfigBean.getServicePhone());
                        if (feedbackConfigBean.getServicePhone().length() > 0) {
                            AhfwBaseActivity activity = (ConnectUsActivity) multiAdapter.getTarget();
                            UiActivityConnectUsBinding uiActivityConnectUsBinding = (UiActivityConnectUsBinding) activity.getBinding();
                            uiActivityConnectUsBinding.tvFeedbackPhone.setText("客服电话：" + feedbackConfigBean.getServicePhone());
                        }
                    }
                } else {
                    String msg = resultBean.getMsg();
                    Log.i("PreConfigFactory", "请求失败: " + msg);
                    multiAdapter.onError(msg);
                }
                return unit;
            default:
                multiAdapter.onError(((Throwable) obj).toString());
                return unit;
        }
    }

    public ConnectUsConfigCallback(MultiAdapter multiAdapter, PreConfigFactory factory) {
        // The factory argument is not kept; it only selects the result-handling role.
        this.kind = 0;
        this.owner = multiAdapter;
    }
}
