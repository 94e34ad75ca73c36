/*
 * Fills the about screen from stored values and package data: app name and ICP number come from
 * MmkvStore, the version from the package manager and the icon from the application info. It then
 * attaches click and title-bar listeners, each built with this activity and an integer code, and
 * the app name's listener also gets two device identifiers.
 */
package com.fentetix.common.ui.mine

import app.adsdk.AboutUsClickListener
import app.adsdk.ActionClickListener
import app.adsdk.AdEventHandler
import android.content.pm.PackageManager
import android.util.Log
import com.fentetix.common.R
import com.fentetix.common.base.AhfwBaseActivity
import com.fentetix.common.base.AhfwViewModel
import com.fentetix.common.databinding.UiActivityAboutUsBinding
import device.DeviceInfo
import app.util.MmkvStore

class AboutUsActivity : AhfwBaseActivity<UiActivityAboutUsBinding, AhfwViewModel>() {
    var tapCount = 0
    val maxTaps = 3
    var tapTimer = 0
    companion object{
        const val DEFAULT_FLAG = 0
    }
    override fun initViews() {
        DeviceInfo.getAppId(this)
        binding.appName.text = MmkvStore.getString("adAppName", "")
        val tvAppVersion = binding.tvAppVersion
        // A missing package is logged and gives an empty name, so the label reads just "v". A name
        // of "1.2.0" shows as "v1.2.0".
        val versionName = try {
            val packageInfo = applicationContext.packageManager.getPackageInfo(packageName, 0)
            packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("AppVersion", "Failed to get app version name: " + e.message)
            ""
        }
        tvAppVersion.text = "v$versionName"
        binding.tvAppBeiNum.setText(getString(R.string.app_icp_num))
        binding.imageView.setImageResource(applicationInfo.icon)
        val deviceId = DeviceInfo.getAppId(this)
        // A stored ICP number wins over the resource string, and only an empty stored value falls
        // back to it. The !! throws if getString returns null.
        var appIcpNum = MmkvStore.getString("appIcpNum","")!!
        if (appIcpNum.isEmpty()) {
            appIcpNum = getString(R.string.app_icp_num)
        }
        binding.tvAppBeiNum.text = appIcpNum
        val application = this@AboutUsActivity.application
        val cachedOaid = DeviceInfo.getDeviceId(application)
        // The app name's listener gets code 0, the activity, the value from getDeviceId and the
        // app id read above.
        binding.appName.setOnClickListener(ActionClickListener(0, this, cachedOaid, deviceId))
        binding.tvAppInfo.setOnClickListener(AboutUsClickListener(this,
            DEFAULT_FLAG
        ))
        binding.tbHead.setOnTitleBarListener(AdEventHandler(DEFAULT_FLAG,this))
        // The same listener class as tvAppInfo, told apart only by code 1 here against
        // DEFAULT_FLAG there.
        binding.btnMenu.setOnClickListener(AboutUsClickListener(this, 1))
    }
}
