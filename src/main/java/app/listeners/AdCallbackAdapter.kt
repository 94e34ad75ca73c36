package app.listeners

import android.app.Activity
import com.github.gzuliyujiang.oaid.IGetter
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import java.lang.ref.WeakReference

/**
 * Merged callback: kind picks the body.
 * 1, 2: title-bar back of the ad-help step screen and the contact-us screen: finishes [target].
 * 21: GDT open-or-install app dialog button (logged).
 * 10: OAID getter: hands the id ("" on error) to the function [target] weakly refers to.
 * 3: the splash start-up's go-on callback (payload of InitConfig's config): startAdRequest runs
 *    the app.splash.Callback [target] once the config is done (1 ad SDK started, 2 without it).
 */
class AdCallbackAdapter(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : OnTitleBarListener, IGetter, com.qq.e.comm.listeners.GDTAppDialogClickListener,
    com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    override fun onLeftClick(titleBar: TitleBar) {
        when (kind) {
            1, 2 -> (target as Activity).finish()
        }
    }

    /** 21: the GDT adapter's open-or-install dialog: the button pressed is only logged. */
    override fun onButtonClick(which: Int) {
        when (kind) {
            21 -> app.analytics.AppContext.logDebug("TTMediationSDK", "showOpenOrInstallAppDialog onButtonClick which = $which")
        }
    }

    override fun onOAIDGetComplete(result: String) {
        deliverOaid(result)
    }

    override fun onOAIDGetError(error: Exception) {
        deliverOaid("")
    }

    fun startAdRequest(code: Int) {
        when (kind) {
            3 -> (target as app.splash.Callback).invoke()
            // 24: the ad SDK's start ended (code 1 started, 3 failed): the start-up goes on
            // through the splash callback kept in the config's payload.
            24 -> ((target as app.shared.AdSdkConfigData).payload as AdCallbackAdapter).startAdRequest(code)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun deliverOaid(oaid: String) {
        // The receiver is held weakly, so a screen closed meanwhile gets nothing.
        ((target as WeakReference<*>).get() as ((Any?) -> Any?)?)?.invoke(oaid)
    }

    /** 27: the interstitial's interaction: relayed to the show's callback (MultiAdapter 29). */
    private fun interstitialCallback() =
        (target as com.fentetix.common.ad.mergead.MedInterstitialShow).callback

    override fun onAdShow() {
        when (kind) {
            27 -> interstitialCallback()?.let { it.onStart(); it.onShowSuccess() }
        }
    }

    override fun onAdVideoBarClick() {
        when (kind) {
            27 -> app.util.AhfwLogger.info("MedInterShow", "onAdVideoBarClick")
        }
    }

    override fun onAdClose() {
        when (kind) {
            27 -> interstitialCallback()?.onClose(0)
        }
    }

    override fun onVideoComplete() {
        when (kind) {
            27 -> app.util.AhfwLogger.info("MedInterShow", "onVideoComplete")
        }
    }

    override fun onSkippedVideo() {
        when (kind) {
            27 -> interstitialCallback()?.onClose(1)
        }
    }
}
