/*
 * Shows a splash ad into a FrameLayout, but only when the ad is enabled for the device, the app
 * and the alias's stored AdItem. The simple overload turns close and error into a single end
 * action. The main overload sets callback, which maps load progress onto the SplashAdListener, and
 * hangs a SplashMedShow on the activity's lifecycle. It then asks the SDK for the ad. A load or
 * render failure goes through AdCallbackHandler with the SDK error wrapped as a bridge object,
 * while a render success wires the ad's own show, click and close events.
 */
package ads

import android.util.SparseArray
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.ad.callback.AdCallbackHandler
import app.adsdk.AdEventHandler
import app.analytics.AdSdkHolder
import app.analytics.AppUtils
import app.splash.SplashAdListener
import app.util.AhfwLogger
import app.util.MmkvStore
import callback.LoadCallback
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.fentetix.common.ad.splash.SplashMedShow
import com.fentetix.common.model.AdItem
import device.DeviceInfo
import java.util.function.Function

/**
 * Shows splash ads for [activity]: the AdItem stored under a scene alias gives the code id; the ad
 * loads into a FrameLayout and its listener hears start, show, close and errors. [callback] is the
 * current request's load callback (the splash error path reports through it).
 */
class AdManager(@JvmField val activity: AppCompatActivity) {

    /**
     * Replaced by each showSplashAd call that passes the checks; the splash error path reads it
     * through this manager.
     */
    @JvmField
    var callback: LoadCallback? = null

    /** Shows the splash ad of [alias] in [container]; [onEnd] runs once it closed or failed. */
    fun showSplashAd(container: FrameLayout, alias: String, onEnd: () -> Unit) {
        showSplashAd(container, alias, object : SplashAdListener {
            override fun onStart() {}

            override fun onShowSuccess() {}

            override fun onClose(closeType: Int) = onEnd()

            override fun onError(error: String?) = onEnd()
        })
    }

    fun showSplashAd(container: FrameLayout, alias: String, listener: SplashAdListener) {
        val adItem = MmkvStore.getAdItem(alias) as AdItem?
        val showAll = MmkvStore.getBoolean("isShowAllAd", false) && MmkvStore.getInt("appStatus") != 1
        AhfwLogger.info(TAG, "showSplashAd $alias item=$adItem showAll=$showAll")
        // Any failed check reports an error naming the alias and returns before callback or the
        // SDK is touched.
        if (!DeviceInfo.adsEnabled || !showAll || adItem == null || !adItem.status) {
            listener.onError("ad off: $alias")
            return
        }
        // Maps the load callback onto the listener: onComplete means shown, and progress is
        // ignored.
        callback = object : LoadCallback {
            override fun onStart() = listener.onStart()

            override fun onProgress(progress: Int) {}

            override fun onComplete() = listener.onShowSuccess()

            override fun onError(errorMsg: String?) = listener.onError(errorMsg)
        }
        val show = SplashMedShow()
        show.splashId = adItem.ad_code_id
        show.context = activity
        show.container = container
        // Holds this manager for the error path (AdCallbackHandler.onSplashError reads its callback).
        show.adLoader = AdEventHandler(28, this)
        activity.lifecycle.addObserver(show)
        val errorHandler = AdCallbackHandler(2, show)
        val slot = AdSlot.Builder()
            .setCodeId(show.splashId)
            .setImageAcceptedSize(container.width, container.height)
            .build()
        val adNative = AdSdkHolder.instance.nativeFactory().createAdNative(activity)
        adNative.loadSplashAd(slot, object : TTAdNative.CSJSplashAdListener {
            override fun onSplashLoadSuccess(ad: CSJSplashAd) {
                AhfwLogger.info(TAG, "onSplashLoadSuccess $alias")
                // A successful load only signals start; the ad is shown after its render succeeds.
                callback?.onStart()
            }

            override fun onSplashLoadFail(error: CSJAdError) {
                errorHandler.onSplashError(sdkError(error))
            }

            override fun onSplashRenderSuccess(ad: CSJSplashAd) {
                ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                    override fun onSplashAdShow(ad: CSJSplashAd) = listener.onShowSuccess()

                    override fun onSplashAdClick(ad: CSJSplashAd) {
                        AhfwLogger.info(TAG, "onSplashAdClick $alias")
                    }

                    override fun onSplashAdClose(ad: CSJSplashAd, closeType: Int) {
                        // The ad's views are cleared before the listener hears the close.
                        container.removeAllViews()
                        listener.onClose(closeType)
                    }
                })
                ad.showSplashView(container)
            }

            override fun onSplashRenderFail(ad: CSJSplashAd, error: CSJAdError) {
                errorHandler.onSplashError(sdkError(error))
            }
        }, 3500)
    }

    /** The SDK's error in the form the splash error listener reads (code and message over its bridge). */
    private fun sdkError(error: CSJAdError): com.lorradex.tck.st =
        com.lorradex.tck.st(Function<SparseArray<Any>, Any?> { request ->
            when (request.get(-99999987)) {
                8014 -> error.code
                8015 -> error.msg
                else -> null
            }
        })

    companion object {
        const val TAG = "AdManager"

        // Interstitials are shown by AppUtils; this only forwards the activity and alias.
        @JvmStatic
        fun showInsertAd(activity: AppCompatActivity, alias: String?) {
            AppUtils.showInterstitialAd(activity, alias)
        }
    }
}
