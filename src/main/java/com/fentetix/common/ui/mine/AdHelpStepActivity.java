/*
 * Help step screen whose only setup hooks an AdEventHandler, built with index 1 and this activity,
 * onto the title bar.
 */
package com.fentetix.common.ui.mine;

import app.adsdk.AdEventHandler;

import com.fentetix.common.base.AhfwBaseActivity;
import com.fentetix.common.base.AhfwViewModel;
import com.fentetix.common.databinding.UiActivityAdHelpStepBinding;

public final class AdHelpStepActivity extends AhfwBaseActivity<UiActivityAdHelpStepBinding, AhfwViewModel> {
    @Override
    public final void initViews() {
        this.getBinding().tbHead.setOnTitleBarListener(new AdEventHandler(1, this));
    }
}
