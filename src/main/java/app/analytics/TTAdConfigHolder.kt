package app.analytics

import app.shared.AdSdkConfigData

/** The ad SDK's start config (app id in payload, app name in extra), set before the SDK starts. */
object TTAdConfigHolder {
    @JvmField
    var config: AdSdkConfigData? = null
}
