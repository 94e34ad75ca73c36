/*
 * Handles the result of the ad config request, with tag 0 taking a successful response and any
 * other tag the request error. On a 200 response it stores each ad item, the app id and name, the
 * app info, the isBlack flag and the show-all flag in MmkvStore, then decides whether ads may
 * show. When they may, it puts an init listener on the AdSdkManager held in the listener's config
 * and starts the SDK from the values it just stored, but only while AdSdkManager.initialized is
 * false. Otherwise it asks the adapter in the config payload to start an ad request. Failures go
 * to the listener's onError.
 */
package app.startup

import app.ads.AdSdkManager
import app.adsdk.AdEventHandler
import app.analytics.AdSdkHolder
import app.analytics.AppContext
import app.analytics.TTAdConfigHolder
import app.config.AdConfigListener
import app.factory.PreConfigFactory
import app.listeners.AdCallbackAdapter
import app.shared.AdSdkConfigData
import app.util.AhfwLogger
import app.util.MmkvStore
import com.fentetix.common.model.AdData
import com.fentetix.common.model.ResultBean
import com.lorradex.hv.jf
import com.lorradex.ip.eb

/**
 * The tag fixed at construction decides which branch invoke runs, so ConfigRequest builds one
 * instance for success and one for error.
 */
class AdConfigCallback(
    private val factory: PreConfigFactory,
    private val callback: AdConfigListener,
    private val tag: Int,
) : (Any?) -> Unit {

    // Tag 0 handles the ad config response, any other tag handles the request error
    override fun invoke(o: Any?) {
        when (tag) {
            0 -> {
                // The cast accepts null, and only a non-null bean with code 200 takes the success
                // path.
                val bean = o as ResultBean<*>?
                if (bean != null && bean.code == 200) {
                    (bean.data as AdData?)?.let { adData ->
                        adData.adList.forEach { adItem ->
                            val alias = adItem.scene_alias
                            // Each ad item is stored as JSON under its scene alias, so items that
                            // share an alias overwrite each other and the last one in the list
                            // wins.
                            MmkvStore.put(alias, MmkvStore.gson.toJson(adItem))
                        }
                        adData.appInfo?.let { info ->
                            MmkvStore.putString("adAppId", info.csjAppId.toString())
                            MmkvStore.putString("adAppName", info.appName)
                        }
                        // A missing appInfo is written as null rather than skipped, so the appInfo
                        // key is written on every successful response.
                        if (adData.appInfo != null) {
                            MmkvStore.put(
                                "appInfo",
                                MmkvStore.gson.toJson(
                                    adData.appInfo
                                )
                            )
                        } else {
                            MmkvStore.put("appInfo", null as String?)
                        }
                        MmkvStore.put("isBlack", adData.isBlack)
                        MmkvStore.putBoolean("isShowAllAd", adData.adAllStatus)
                        AhfwLogger.info("PreConfigFactory", "data:${bean.data}")
                        AhfwLogger.debug("InitConfig", "get_codeConfig_succ")
                        // An appStatus of 1 overrides the server flag and also saves false back to
                        // isShowAllAd. For example, appStatus 1 with adAllStatus true gives
                        // showAll false, while any other appStatus gives back the adAllStatus just
                        // stored.
                        val appStatus = MmkvStore.getInt("appStatus") == 1
                        val showAll = if (appStatus) {
                            MmkvStore.putBoolean("isShowAllAd", false)
                            false
                        } else {
                            MmkvStore.getBoolean("isShowAllAd", false)
                        }
                        if (showAll) {
                            val config = callback.config
                            val context = callback.context
                            // The config's target must be an AdSdkManager and its payload an
                            // AdCallbackAdapter, or these casts throw ClassCastException.
                            val manager = config.target as AdSdkManager
                            val initListener = AdCallbackAdapter(24, config)
                            // The listener is replaced on every response that allows ads, even
                            // when the SDK was started earlier.
                            manager.initListener = initListener
                            // Starts the ad SDK only once, using the stored app id and name
                            if (!AdSdkManager.initialized) {
                                // If this response had no appInfo, these read whatever an earlier
                                // response stored, or empty strings.
                                val appId = MmkvStore.getString("adAppId", "")
                                val appName = MmkvStore.getString("adAppName", "")
                                val adTypes = intArrayOf(4, 6)
                                val sdkConfig = AdSdkConfigData(23)
                                sdkConfig.payload = appId
                                sdkConfig.extra = appName
                                sdkConfig.target = adTypes
                                jf.st(context)
                                // The config is placed in the holder first, and both null checks
                                // read the holder field rather than the local.
                                TTAdConfigHolder.config = sdkConfig
                                if (TTAdConfigHolder.config == null) {
                                    throw IllegalArgumentException("TTAdConfig is null, please check.")
                                }
                                AppContext.init(context)
                                eb.st()
                                // The flag is set before the start call, so a start that throws
                                // still leaves it true and later responses skip this block.
                                AdSdkManager.initialized = true
                                val handler = AdEventHandler(26, manager)
                                if (TTAdConfigHolder.config == null) {
                                    throw IllegalArgumentException("TTAdConfig is null, please exec TTAdSdk.init before TTAdSdk.start.")
                                }
                                // The context passed here comes from AppContext, which was set up
                                // above with the listener's context.
                                AdSdkHolder.starter.st(AppContext.getContext(), TTAdConfigHolder.config, handler)
                            }
                            return
                        }
                        (callback.config.payload as AdCallbackAdapter).startAdRequest(2)
                        return
                    }
                    // A 200 response with null data stores nothing and reports nothing.
                    return
                }
                // Reached for a non-200 code; the server message is logged and then handed to
                // onError.
                val msg = bean!!.msg
                AhfwLogger.debug("PreConfigFactory", "请求失败: $msg")
                callback.onError(msg)
                return
            }
            else -> {
                // Tag 1 receives the subscriber's error, and its toString, made of the class name
                // and message, becomes the error text.
                val e = o as Throwable
                AhfwLogger.info("PreConfigFactory", "data: $e")
                val errMsg = e.toString()
                callback.onError(errMsg)
            }
        }
    }
}
