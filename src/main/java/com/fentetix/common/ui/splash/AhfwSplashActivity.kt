/*
 * Base splash activity, with subclasses supplying navigation through onSplashFinished and
 * onAdShowResult. It nests the subclass layout inside a splash layout and records whether a proxy
 * is detected. Then it either finishes at once (privacy handling disabled), starts the ad flow
 * (policy already accepted), or shows a non-cancelable policy dialog with clickable agreement
 * links. The ad flow starts with an OAID lookup in initAdSdk, and helpers read splash ad settings
 * and show the two ad slots. Every exit goes through finishSplash, which cancels the view model's
 * timer and calls onSplashFinished at most once.
 */
package com.fentetix.common.ui.splash

import app.ads.adapter.MultiAdapter
import ads.AdManager
import app.adsdk.AdEventHandler
import android.content.Intent
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.fentetix.common.R
import com.fentetix.common.base.AhfwBaseActivity
import com.fentetix.common.databinding.AnfwActivitySplashBinding
import com.fentetix.common.databinding.UiActivityPrivacyPolicyDialogBinding
import com.fentetix.common.model.AdItem
import com.fentetix.common.ui.WebBrowerActivity
import com.fentetix.common.ui.splash.vm.SplashViewModel
import core.appContext
import device.DeviceInfo
import app.listeners.AdCallbackAdapter
import app.splash.PolicyLinkSpan
import app.splash.SplashDialogClickListener
import app.identifier.ContextProvider
import app.settings.ActionHandler
import app.util.AhfwLogger
import app.util.MmkvStore
import app.util.ProxyDetector
import app.util.StatusBarHelper
import java.lang.ref.WeakReference

open class AhfwSplashActivity<VB : ViewBinding, VM : SplashViewModel> :
    AhfwBaseActivity<VB, VM>() {
    lateinit var dialogBinding: UiActivityPrivacyPolicyDialogBinding
    lateinit var dialog: AlertDialog
    /**
     * Guards finishSplash so that onSplashFinished runs only on the first exit.
     */
    var hasNavigated: Boolean =  false
    var showAllAd: Boolean = false
    var firstAdStatus: Boolean = false
    var secondAdStatus: Boolean = false
    var canJump: Boolean = false
    lateinit var splashManager: AdManager
    lateinit var mBindingSplash: AnfwActivitySplashBinding
    val logTag: String = "AhfwSplashActivity"
    val TAG: String get() = logTag
    val tag: String get() = logTag
    /** Set by the splash ad listener once an ad begins to show. */
    var adStarted: Boolean = false
    /** Keeps the OAID callback reachable while the lookup only holds it weakly. */
    private var oaidCallbackHolder: ActionHandler? = null

    companion object {
        const val DEFAULT_CODE: Int = 0
    }

    /**
     * Creates one SplashViewModel on first access. getSplashViewModel and the viewModel override
     * both return it, so the countDownTimer lives here.
     */
    val viewModelLazy:  Lazy<SplashViewModel> = lazy { SplashViewModel() }

    /**
     * Needs binding to already exist, because its root is nested into childFrameLayout. Final so
     * that every subclass gets the AdManager and the splash wrapper, with the content view set
     * here before returning true.
     */
    final override fun shouldSkipContentView(): Boolean {
        splashManager = AdManager(this)
        mBindingSplash = AnfwActivitySplashBinding.inflate(layoutInflater)
        mBindingSplash.childFrameLayout.addView(binding.root)
        setContentView(mBindingSplash.root)
        StatusBarHelper.applyTransparentStatusBar(this, 28)

        return true
    }

    override fun initViews() {

        //代理
        val detector = ProxyDetector.getInstance(this)
        // The flag is written on every launch, true or false, so "isOpenVpn" reflects the latest
        // check.
        val detected = detector.detect(this)
        if (detected.isProxy) {
            Log.e(logTag, "代理环境！原因：${detected.reasons.joinToString()}")
            MmkvStore.putBoolean("isOpenVpn", true)
        } else {
            Log.d(logTag, "无代理，安全")
            MmkvStore.putBoolean("isOpenVpn", false)
        }

        // With privacy handling disabled the dialog and ads are skipped entirely. The return also
        // skips setting tvDeviceId below.
        if ( !DeviceInfo.isPrivacyEnabled ) {
            onSplashFinished()
            return
        }
        // Only the exact string "1" counts as accepted. A missing key reads as "" and shows the
        // dialog.
        if (MmkvStore.getString("isPrivacyPolicyAccepted", "").equals("1")) {
            initAdSdk()
        } else {
            val builder = AlertDialog.Builder(this)
            dialogBinding = UiActivityPrivacyPolicyDialogBinding.inflate(layoutInflater)
            // 处理协议部分
            val text = SpannableStringBuilder(getText(R.string.user_agreement_text))
            // Takes the Annotation spans from the resource text. Only annotations valued
            // "user_agreement" or "privacy_policy" get a PolicyLinkSpan over the same range, and
            // any others are left unchanged.
            val annotations = text.getSpans(
                0,
                text.length,
                Annotation::class.java
            )
            for (annotation in annotations) {
                if (annotation.value == "user_agreement" || annotation.value == "privacy_policy") {
                    val start = text.getSpanStart(annotation)
                    val end = text.getSpanEnd(annotation)
                    text.setSpan(PolicyLinkSpan(annotation, this), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            // 设置到 TextView
            dialogBinding.dialogText.text = text
            // Without LinkMovementMethod the spans would not receive clicks.
            dialogBinding.dialogText.movementMethod = LinkMovementMethod.getInstance()
            builder.setView(dialogBinding.root)
            dialog = builder.create()
            dialogBinding.dialogAgree.setOnClickListener(
                SplashDialogClickListener(DEFAULT_CODE, this))
            dialogBinding.dialogDisagree.setOnClickListener(
                SplashDialogClickListener(1, this))
            // The dialog cannot be dismissed by back or an outside tap, so it closes only through
            // the agree (code 0) or disagree (code 1) buttons.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
            // The window is sized after show(). Its width is 80% of the display width, so 1080 px
            // gives 864 px.
            val window: Window? = dialog.getWindow()
            if (window != null) {
                val windowManager = this.windowManager
                val display = windowManager.defaultDisplay
                val lp: WindowManager.LayoutParams = window.attributes
                lp.width = (display.width * 0.8).toInt()
                window.attributes = lp
                window.setBackgroundDrawableResource(android.R.color.transparent)
                window.getDecorView().setBackground(ContextCompat.getDrawable(this, R.drawable.dialog_bg))
            }
        }
        mBindingSplash.tvDeviceId.text = MmkvStore.getDeviceId()

    }
    fun getSplashViewModel(): SplashViewModel = viewModelLazy.value

    /** The ad listeners' name for getSplashViewModel(). */
    @Suppress("UNCHECKED_CAST")
    override val viewModel: VM get() = getSplashViewModel() as VM

    /** Ad listeners' exits from the splash; each is finishSplash(). */
    fun goMain() = finishSplash()
    fun closeSplash() = finishSplash()
    
    open fun onSplashFinished() {
        // 子类重写此方法来处理跳转逻辑
    }
    /**
     * Handler code 1 receives the OAID. With no app context it gets "" immediately and is not
     * stored. Otherwise the field holds it strongly, because the lookup keeps only a weak
     * reference.
     */
    fun initAdSdk() {
        val oaidCallback = ActionHandler(1, this)
        val context = appContext
        if (context == null) {
            oaidCallback.invoke("")
            return
        }
        oaidCallbackHolder = oaidCallback
        val reference = WeakReference(oaidCallback)
        ContextProvider.getOaid(context, AdCallbackAdapter(10, reference))
    }


    /**
     * Each slot status changes only when its AdItem exists, so a missing item keeps the previous
     * value, which starts as false. Any exception is printed and leaves the fields as far as they
     * got.
     */
    fun loadAdConfig() {
        try {
            showAllAd = MmkvStore.getBoolean("isShowAllAd", false)

            val splashFirstAd = MmkvStore.getAdItem("splashFirst") as AdItem?
            val splashSecondAd = MmkvStore.getAdItem("splashSecond") as AdItem?
            AhfwLogger.info(logTag, "splashFirstAd$splashFirstAd")
            AhfwLogger.info(logTag, "splashSecondAd$splashSecondAd")
            splashFirstAd?.let {
                firstAdStatus = it.status }
            splashSecondAd?.let { secondAdStatus = it.status }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    open fun onAdShowResult(startActivityResult: Int) {
        // 子类重写此方法来处理跳转逻辑
    }
    /**
     * "isOpenPolicy" is set before the browser opens. An unknown type opens it with an empty URL.
     */
    fun openPolicyPage(type: String) {
        MmkvStore.putBoolean("isOpenPolicy", true)
        val url = when (type) {
            "privacy_policy" -> DeviceInfo.getPrivacyPolicyUrl(this)
            "user_agreement" -> DeviceInfo.getUserAgreementUrl(this)
            else -> ""
        }
        val webIntent = Intent(this, WebBrowerActivity::class.java).apply {
            putExtra("url", url)
        }
        startActivity(webIntent)
    }
    /**
     * "first" and "second" map to their own frame, config key and listener. Any other string does
     * nothing.
     */
    fun showSplashAd(adPosition: String) {
        when (adPosition) {
            "first" -> {
                splashManager.showSplashAd(
                    mBindingSplash.firstFrameLayout,
                    "splashFirst",
                    AdEventHandler(3, this)
                )
            }

            "second" -> {
                splashManager.showSplashAd(
                    mBindingSplash.secondFrameLayout,
                    "splashSecond",
                    MultiAdapter(4, this)
                )
            }
        }
    }
    /**
     * The timer is cancelled and cleared on every call, but navigation happens once. Repeated
     * exits from goMain, closeSplash or ad listeners therefore call onSplashFinished only the
     * first time.
     */
    fun finishSplash() {
        val model = getSplashViewModel()
        model.countDownTimer?.cancel()
        model.countDownTimer = null
        if (!hasNavigated) {
            hasNavigated = true
            onSplashFinished()
        }

    }
}
