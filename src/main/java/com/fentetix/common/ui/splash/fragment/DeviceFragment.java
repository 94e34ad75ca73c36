/*
 * Splash-flow fragment that reads the device ID from MmkvStore and shows it in its text view when
 * the views are set up, with no data loading.
 */
package com.fentetix.common.ui.splash.fragment;

import app.util.MmkvStore;

import com.fentetix.common.base.AhfwBaseFragment;
import com.fentetix.common.base.AhfwViewModel;
import com.fentetix.common.databinding.FragmentDeviceBinding;

public final class DeviceFragment extends AhfwBaseFragment<FragmentDeviceBinding, AhfwViewModel> {

    @Override
    public final void initViews() {
        getBinding().tvDeviceId.setText(MmkvStore.getDeviceId());
    }

    @Override
    public final void initData() {

    }
}
