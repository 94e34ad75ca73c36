package app.ads

import app.listeners.AdCallbackAdapter

/**
 * The ad SDK's start state: [initialized] once the SDK start was made (once per process), and
 * [initListener], told when that start ends.
 */
class AdSdkManager {
    @JvmField
    var initListener: AdCallbackAdapter? = null

    companion object {
        @JvmField
        @Volatile
        var initialized: Boolean = false
    }
}
