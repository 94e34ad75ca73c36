package app.config

import android.content.Context
import app.listeners.AdCallbackAdapter
import app.shared.AdSdkConfigData
import app.util.AhfwLogger
import startup.InitConfig

/**
 * Listener of the start-up config requests (kind 1: app info, kind 0: ad config). An error lets
 * the start-up go on without the server's ad config, as AdConfigCallback does when ads are off.
 */
class AdConfigListener(
    @JvmField val initConfig: InitConfig,
    @JvmField val context: Context,
    @JvmField val kind: Int,
) {
    val config: AdSdkConfigData
        get() = initConfig.config

    fun onError(msg: String?) {
        AhfwLogger.debug("InitConfig", "error:$msg")
        (config.payload as AdCallbackAdapter).startAdRequest(2)
    }
}
