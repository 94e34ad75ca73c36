package app.analytics

import android.content.Context
import app.shared.AdSdkConfigData
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk

/** Entry to the ad SDK: [starter] inits and starts it, [instance] hands out its ad loaders. */
object AdSdkHolder {
    @JvmField
    val starter = Starter()

    @JvmField
    val instance = Instance()

    class Starter {
        /** Inits the SDK with the config's app id (payload) and app name (extra), then starts it. */
        fun st(context: Context?, config: AdSdkConfigData?, callback: TTAdSdk.Callback?) {
            val adConfig = TTAdConfig.Builder()
                .appId(config?.payload?.toString())
                .appName(config?.extra?.toString())
                .build()
            TTAdSdk.init(context, adConfig)
            TTAdSdk.start(callback)
        }
    }

    class Instance {
        fun nativeFactory(): TTAdManager = TTAdSdk.getAdManager()
    }
}
