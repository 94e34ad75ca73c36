package app.ads

import androidx.appcompat.app.AppCompatActivity
import app.adsdk.AdEventHandler
import app.util.MmkvStore

/**
 * One interstitial request's holder: [container] the AdItem stored for [adId] (null when the
 * server's ad config has none), [showAllAd] whether ads are on (server's ad_all_status, off while
 * appStatus is 1), [listener] told of the ad's show/close/error, and [callback] the tag logs use
 * (the ad id).
 */
class AdManager(
    @JvmField val activity: AppCompatActivity,
    @JvmField val adId: String?,
    @JvmField val listener: AdEventHandler?,
) {
    @JvmField
    val container: Any? = adId?.let { MmkvStore.getAdItem(it) }

    @JvmField
    val showAllAd: Boolean =
        MmkvStore.getBoolean("isShowAllAd", false) && MmkvStore.getInt("appStatus") != 1

    @JvmField
    val callback: Any? = adId
}
