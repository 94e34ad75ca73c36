/*
 * Watches a host's lifecycle and writes log lines for some of its transitions. It also holds a
 * splash id, context, container and AdEventHandler, which no method here reads. Logging is all it
 * does: ON_PAUSE and every unlisted event do nothing.
 */
package com.fentetix.common.ad.splash

import app.adsdk.AdEventHandler
import app.util.AhfwLogger
import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class SplashMedShow: LifecycleObserver {

    companion object {
        const val TAG = "SplashMedShow"
        /**
         * Shared by every instance through the companion, so a change shows in all later resume
         * logs.
         */
        @JvmField
        var logSuffix = ""
    }

    @JvmField
    var splashId: String? = null
    @JvmField
    var context: Context? = null
    @JvmField
    var container: FrameLayout? = null
    @JvmField
    var adLoader: AdEventHandler? = null

    // Logs the lifecycle transitions of the host the splash is attached to
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onStateChanged(owner: LifecycleOwner?, event: Lifecycle.Event) {

        // Because the handler is registered for ON_ANY, each event arrives here.
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                AhfwLogger.debug(TAG, "on_start")
            }

            Lifecycle.Event.ON_RESUME -> {
                AhfwLogger.info(TAG, "onStateChanged: resume: $logSuffix")
            }

            Lifecycle.Event.ON_PAUSE -> {
            }

            Lifecycle.Event.ON_DESTROY -> {
                AhfwLogger.info(TAG, "splash onDestroy")
            }

            else -> {
            }
        }
    }
}
