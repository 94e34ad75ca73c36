/*
 * Handles the device registration result on the splash screen, with tag 0 taking the response and
 * any other tag the request error. A 200 response carrying device data stores the returned device
 * id and shows it in the splash binding's device id text view. Every branch, errors included,
 * invokes the holder's completion callback exactly once.
 */
package app.startup

import android.util.Log
import app.shared.AdIdFetcher
import app.splash.Callback
import app.support.DeviceInfoHelper
import app.util.AhfwLogger
import app.util.MmkvStore
import com.fentetix.common.model.AppDevices
import com.fentetix.common.model.ResultBean
import com.fentetix.common.ui.splash.AhfwSplashActivity

class SplashDeviceCallback(
    // Accepted for the caller's signature, not used here
    helper: DeviceInfoHelper,
    private val holder: AdIdFetcher,
    private val tag: Int,
) : (Any?) -> Unit {
    // Tag 0 handles the device response, any other tag handles the request error
    override fun invoke(param1Object: Any?) {
        when (tag) {
            0 -> {
                // The holder's fields are cast on each call, so they must hold a Callback and an
                // AhfwSplashActivity by the time a result arrives.
                val onComplete = holder.onComplete as Callback
                val activity = holder.activity as AhfwSplashActivity<*, *>
                // This cast is non-null, so the tag 0 branch requires a response object.
                val bean = param1Object as ResultBean<*>
                if (bean.code != 200) {
                    AhfwLogger.debug("AppLog", "请求失败: " + bean.msg)
                    val msg = bean.msg
                    AhfwLogger.info(activity.logTag, "device_error:$msg")
                    onComplete.invoke()
                } else if (bean.data as AppDevices? != null) {
                    val deviceId = (bean.data as AppDevices).deviceId
                    AhfwLogger.info(activity.logTag, "device_success:$deviceId")
                    MmkvStore.putString("device_id", deviceId)
                    // The text view is filled by reading the id back through MmkvStore.getDeviceId
                    // after the write, not from deviceId directly.
                    activity.mBindingSplash.tvDeviceId.text = MmkvStore.getDeviceId()
                    onComplete.invoke()
                } else {
                    // A 200 response without device data stores nothing but still completes.
                    onComplete.invoke()
                }
            }
            else -> {
                val e = param1Object as Throwable
                Log.d("AppLog", "device_error: $e")
                val s = e.toString()
                // The error is logged under the activity's log tag before the callback is invoked.
                AhfwLogger.info((holder.activity as AhfwSplashActivity<*, *>).logTag, "device_error:$s")
                (holder.onComplete as Callback).invoke()
            }
        }
    }
}
