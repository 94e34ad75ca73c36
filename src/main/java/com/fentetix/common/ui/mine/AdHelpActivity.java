/*
 * Help screen that attaches an AdHelpClickListener with index 0 or 1 to each of two buttons and a
 * MultiAdapter with index 1 to the title bar. Each handler is built from an index and this
 * activity.
 */
package com.fentetix.common.ui.mine;

import app.adsdk.AdHelpClickListener;

import com.fentetix.common.base.AhfwBaseActivity;
import com.fentetix.common.base.AhfwViewModel;
import com.fentetix.common.databinding.UiActivityAdHelpBinding;

import app.ads.adapter.MultiAdapter;

public final class AdHelpActivity extends AhfwBaseActivity<UiActivityAdHelpBinding, AhfwViewModel> {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final void initViews() {
        this.getBinding().acBtn1.setOnClickListener(new AdHelpClickListener(this, 0));
        this.getBinding().acBtn2.setOnClickListener(new AdHelpClickListener(this, 1));
        this.getBinding().tbHead.setOnTitleBarListener(new MultiAdapter(1, this));
    }
}
