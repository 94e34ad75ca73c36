/*
 * Base class for main-screen activities that may show an interstitial ad, log app and signing
 * details, and take over the back button. initViews reads flags from MmkvStore. "isShowMainBase"
 * controls the interstitial, and "isShowAllAd" decides whether back presses get default handling
 * or first show SplashAdFragment. That fragment goes into a FrameLayout the activity adds to its
 * content view. The back callback both creates and looks up the container through containerViewId,
 * so that id must stay the same for the activity's life.
 */
package com.fentetix.common.base;

import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import app.analytics.AppUtils;
import app.util.AhfwLogger;
import app.util.MmkvStore;
import app.util.SignatureUtils;

import com.fentetix.common.ui.splash.fragment.SplashAdFragment;

import device.DeviceInfo;

public abstract class AhfwBaseMainActivity<VB extends ViewBinding, VM extends ViewModel> extends AhfwBaseActivity<VB, VM>
{

    /**
     * Set in initViews from the stored "isShowAllAd" flag and read by the back callback on each
     * press.
     */
    public boolean showAllAd ;

    /**
     * Generated once per instance, so the FrameLayout created on back press and findFragmentById
     * refer to the same container.
     */
    public final int containerViewId = View.generateViewId();

    @Override
    public void initViews() {

        // The interstitial is requested on every initViews until "isShowMainBase" becomes true.
        // That flag is set only when the stored "isBlack" int is nonzero, so with "isBlack" at 0
        // the ad is requested on every launch.
        if(!MmkvStore.getBoolean("isShowMainBase",false)) {
            if (MmkvStore.getInt("isBlack") != 0) MmkvStore.putBoolean("isShowMainBase",true);
            AppUtils.showInterstitialAd(this, "mainInsert");
        }

        showAllAd = MmkvStore.getBoolean("isShowAllAd",false);

        AhfwLogger.info("AhfwBaseMainActivity","isShowAllAd: "+showAllAd);

        getAppInformation();

        // Registered with this activity as its lifecycle owner and enabled from the start, so it
        // receives back presses ahead of the default handling.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

                // 判断 Fragment 容器是否存在，如果不存在则创建一个新的
                if (findViewById(containerViewId) == null) {
                    // The container is created lazily on the first back press and fills the
                    // content view; later presses find it by id and reuse it.
                    ViewGroup rootView = findViewById(android.R.id.content);
                    FrameLayout container = new FrameLayout(AhfwBaseMainActivity.this);
                    container.setId(containerViewId);
                    container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    rootView.addView(container);
                }

                // 获取 FragmentManager
                FragmentManager fragmentManager = getSupportFragmentManager();

                // 检查 Fragment 是否是 SplashAdFragment
                Fragment currentFragment = fragmentManager.findFragmentById(containerViewId);
                // The callback turns itself off before calling onBackPressed so the dispatcher
                // falls through to the default handling instead of calling this callback again.
                // When the splash fragment is visible, that default pops it. Otherwise, with all
                // ads on, the splash fragment replaces the container contents and goes on the back
                // stack, so the next back press removes it.
                if (currentFragment instanceof SplashAdFragment && currentFragment.isVisible()) {
                    // 如果是 SplashAdFragment，则关闭自己
                    setEnabled(false);
                    getOnBackPressedDispatcher().onBackPressed(); // 调用默认的返回键操作
                    setEnabled(true); // 重新启用回退回调
                } else if(!showAllAd){
                    setEnabled(false);
                    getOnBackPressedDispatcher().onBackPressed(); // 调用默认的返回键操作
                    setEnabled(true); // 重新启用回退回调
                }
                else {
                    // 获取 FragmentManager 并替换 Fragment
                    fragmentManager.beginTransaction()
                            .replace(containerViewId, new SplashAdFragment())
                            .addToBackStack(null) // 添加到回退栈
                            .commit();
                }

            }
        });
    }

    private void getAppInformation() {
        // Any exception, for example String.concat throwing NullPointerException when a DeviceInfo
        // call returns null, skips the remaining log lines and is swallowed, so initViews always
        // continues.
        try {
            AhfwLogger.info("appInformation", "appName: ".concat(DeviceInfo.getAppName(this)));
            AhfwLogger.info("appInformation", "packageName: ".concat(DeviceInfo.getPackageName(this)));
            AhfwLogger.info("appInformation", "appVersionName: ".concat(DeviceInfo.getVersionName(this)));
            String versionCode;
            try {
                // The version code is read from the package manager, not DeviceInfo.
                versionCode = String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // Fall back to "1" when the package info cannot be read
                versionCode = "1";
            }
            AhfwLogger.info("appInformation", "appVersionCode: " + versionCode);
            AhfwLogger.info("appInformation", "appChannel: ".concat(DeviceInfo.getChannel(this)));
            AhfwLogger.info("appInformation", "appAndroidId: " + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
            AhfwLogger.info("appInformation", "appPrivacyPolicyUrl: " + DeviceInfo.getPrivacyPolicyUrl(this));
            AhfwLogger.info("appInformation", "appPersonPolicyUrl: " + DeviceInfo.getPersonPolicyUrl(this));
            // The signing certificate is logged as three digests, each requested by algorithm
            // name.
            AhfwLogger.info("appInformation", "appSigningInfo  MD5: " + SignatureUtils.getSigningInfo(this, "MD5"));
            AhfwLogger.info("appInformation", "appSigningInfo  SHA1 : " + SignatureUtils.getSigningInfo(this, "SHA1"));
            AhfwLogger.info("appInformation", "appSigningInfo  SHA256 : " + SignatureUtils.getSigningInfo(this, "SHA256"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
