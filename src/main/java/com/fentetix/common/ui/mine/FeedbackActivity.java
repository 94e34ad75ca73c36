/*
 * Feedback screen whose title bar gets an AdEventHandler with index 2 and whose submit button gets
 * an ActionClickListener2 with index 0. Both handlers are built with this activity.
 */
package com.fentetix.common.ui.mine;

import app.adsdk.AdEventHandler;
import app.adsdk.ActionClickListener2;

import com.fentetix.common.base.AhfwBaseActivity;
import com.fentetix.common.base.AhfwViewModel;
import com.fentetix.common.databinding.UiActivityFeedbackBinding;

public final class FeedbackActivity extends AhfwBaseActivity<UiActivityFeedbackBinding, AhfwViewModel> {
    public static final int DEFAULT_INDEX;
    public String notifyData;

    public FeedbackActivity() {
        // Starts as an empty string, so readers never see null unless it is set to null later.
        this.notifyData = "";
    }

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final void initViews() {
        this.getBinding().tbHead.setOnTitleBarListener(new AdEventHandler(2, this));
        this.getBinding().btnFbSubmit.setOnClickListener(new ActionClickListener2(0, this));
    }
}
