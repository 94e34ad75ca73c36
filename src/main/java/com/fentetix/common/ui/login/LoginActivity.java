/*
 * Sets up the login screen by giving five views a LoginClickListener built from this activity and
 * an index from 0 to 4. The index is the only thing that differs between the five listeners.
 * openAgreement resolves a document URL and opens it in WebBrowerActivity. onDestroy cancels the
 * countdown timer if one was stored.
 */
package com.fentetix.common.ui.login;

import app.launch.LoginClickListener;

import app.util.MmkvStore;

import device.DeviceInfo;

import android.content.Intent;
import android.os.CountDownTimer;

import com.fentetix.common.base.AhfwBaseActivity;
import com.fentetix.common.databinding.ActivityLoginBinding;
import com.fentetix.common.ui.WebBrowerActivity;
import com.fentetix.common.ui.login.vm.LoginViewModel;

public final class LoginActivity extends AhfwBaseActivity<ActivityLoginBinding, LoginViewModel> {
    public static final int DEFAULT_INDEX;
    /**
     * Public and assigned outside this class; it stays null until set, which onDestroy checks.
     */
    public CountDownTimer countDownTimer;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final void initViews() {
        this.getBinding().getCodeButton.setOnClickListener(new LoginClickListener(this, 0));
        this.getBinding().loginButton.setOnClickListener(new LoginClickListener(this, 1));
        this.getBinding().privacyLink.setOnClickListener(new LoginClickListener(this, 2));
        this.getBinding().userLink.setOnClickListener(new LoginClickListener(this, 3));
        this.getBinding().ivBack.setOnClickListener(new LoginClickListener(this, 4));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Read into a local once, so the null check and cancel use the same reference.
        final CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public final void openAgreement(final String s) {
        // The flag is written before the key is checked, so it is set even when s matches neither
        // key; s must be non-null or equals throws.
        MmkvStore.putBoolean("isOpenPolicy", true);
        // For any key other than the two below, z stays empty and WebBrowerActivity still starts,
        // with an empty url extra.
        String z = "";
        if (s.equals("user_agreement")) {
            z = DeviceInfo.getUserAgreementUrl(this);
        }
        else if (s.equals("privacy_policy")) {
            z = DeviceInfo.getPrivacyPolicyUrl(this);
        }
        final Intent intent = new Intent(this, WebBrowerActivity.class);
        intent.putExtra("url", z);
        this.startActivity(intent);
    }
}
