/*
 * Shows a settings page with the ad switch and state, request and function URLs, user id, login
 * phone, device id, SHA1 signature and OAID. Blank values display as "未设置". The values are read in
 * loadSettings before the switch and button listeners are attached. The OAID arrives
 * asynchronously through ActionHandler code 0, which the lookup reaches only through a weak
 * reference, so the activity holds the handler strongly in a field.
 */
package com.fentetix.common.ui.setting

import com.fentetix.common.base.AhfwBaseHeadActivity
import com.fentetix.common.base.AhfwViewModel
import com.fentetix.common.databinding.ActivityAhfwSettingBinding
import app.text.StringUtils
import core.appContext
import device.DeviceInfo
import app.listeners.AdCallbackAdapter
import app.identifier.ContextProvider
import app.settings.ActionHandler
import app.settings.SettingClickListener
import settings.SettingSwitchListener
import app.util.MmkvStore
import app.util.SignatureUtils
import java.lang.ref.WeakReference

class AhfwSettingActivity :
    AhfwBaseHeadActivity<ActivityAhfwSettingBinding, AhfwViewModel>() {
    companion object{
        const val DEFAULT_VALUE: Int = 0
    }

    // Holds the OAID callback while the lookup only keeps a weak reference to it.
    private var pendingOaidCallback: ActionHandler? = null

    override fun initViews() {
        super.initViews()
        mHeadBinding?.apply {
            tvTitle.text = "配置页面"
        }
        // The switch is set here before its listener is attached below, so loading the stored
        // state does not trigger SettingSwitchListener.
        loadSettings()

        binding.btnCopyUrl.setOnClickListener(
            SettingClickListener(this, DEFAULT_VALUE))
        binding.swOpenAd.setOnCheckedChangeListener(SettingSwitchListener(this, DEFAULT_VALUE))
        binding.btnSwitchUrl.setOnClickListener(SettingClickListener(this, 1))
        binding.btnSwitchFuncUrl.setOnClickListener(SettingClickListener(this, 2))

    }

    fun loadSettings() {

        val isOpenAd = MmkvStore.getBoolean("isOpenAd", true)

        binding.swOpenAd.setChecked(isOpenAd)
        // Reads the same "isOpenAd" key with the same default true as the switch above, so the
        // label and the switch agree.
        binding.tvAdState.text = if (MmkvStore.getBoolean("isOpenAd", true)) "广告已开启" else "广告已关闭"
        binding.tvRequestUrl.apply {
            val customDomain = DeviceInfo.getRequestUrl(this@AhfwSettingActivity)
            text = if (StringUtils.isBlank(customDomain)) "未设置" else customDomain
        }
        binding.tvRequestFuncUrl.apply{
            val baseUrl = DeviceInfo.getFuncUrl(this@AhfwSettingActivity)
            text = if (StringUtils.isBlank(baseUrl)) "未设置" else baseUrl
        }
        binding.tvUserId.apply {
            val userId = MmkvStore.getInt("userId").toString()
            text = if (StringUtils.isBlank(userId)) "未设置" else userId
        }
        binding.tvLoginPhone.apply {
            val loginPhone = MmkvStore.getString("loginPhone", "")
            text = if (StringUtils.isBlank(loginPhone)) "未设置" else loginPhone
        }
        binding.tvDeviceId.apply {
            val deviceId = MmkvStore.getDeviceId()
            text = if (StringUtils.isBlank(deviceId)) "未设置" else deviceId
        }
        // Shows the first SHA1 signature, or an empty string when the result is null or empty.
        binding.tvSha1.text = SignatureUtils.getAppSignatures(this@AhfwSettingActivity, "SHA1")?.firstOrNull() ?: ""
        // Cleared first, so the field stays empty until the OAID callback fills it.
        binding.tvOaid.text = ""

        val oaidCallback = ActionHandler(0, this)
        pendingOaidCallback = oaidCallback
        val context = appContext
        // Without an app context the handler gets "" right away and no lookup starts.
        if (context == null) {
            oaidCallback.invoke("")
            return
        }
        // The lookup gets only a weak reference. The field assigned above keeps the handler alive
        // until loadSettings runs again.
        val reference = WeakReference(oaidCallback)
        ContextProvider.getOaid(context, AdCallbackAdapter(10, reference))

    }

}
