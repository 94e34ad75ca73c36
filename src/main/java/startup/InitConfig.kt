package startup

import android.content.Context
import app.config.AdConfigListener
import app.factory.PreConfigFactory
import app.shared.AdSdkConfigData

/**
 * Start-up config: fetches the app info (then the ad config, see DispatchLambda) and the function
 * config, all stored in MMKV. [config] carries the ad SDK manager (target) and the splash's
 * ad-request callback (payload) that AdConfigCallback goes on with.
 */
class InitConfig(
    @JvmField val context: Context,
    @JvmField val config: AdSdkConfigData,
) {
    @JvmField
    val preConfigFactory: Any = PreConfigFactory(context, 0)

    fun start() {
        val factory = preConfigFactory as PreConfigFactory
        factory.getAppInfo(AdConfigListener(this, context, 1))
        factory.getFuncConfig()
    }
}
