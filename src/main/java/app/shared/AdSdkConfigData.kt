package app.shared

/**
 * Data holder handed between the start-up and the ad SDK start: [target] the ad SDK manager,
 * [payload] the app id or the splash's ad-request callback, [extra] the app name. The kind only
 * names the call site.
 */
class AdSdkConfigData(@JvmField val kind: Int) {
    @JvmField
    var payload: Any? = null

    @JvmField
    var extra: Any? = null

    @JvmField
    var target: Any? = null
}
