/*
 * Sends one callback to one of three actions, chosen by caseId. Kinds 2 and 3 start compression on
 * an audio or video detail screen for the tapped uri. Any other kind handles the app-info result
 * of a config call. On success it caches app status and ICP number, gathers keys, ids and VPN and
 * risk flags into a ConfigRequest, and runs it. For a local server it runs on the current network.
 * Otherwise it waits for a requested cellular network, and if that request throws it falls back to
 * the current network.
 */
package app.dispatch

import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.net.Uri
import app.factory.PreConfigFactory
import api.ApiClient
import api.CellularNetworkCallback
import app.config.AdConfigListener
import com.fentetix.common.model.AppInfoBean
import com.fentetix.common.model.ResultBean
import com.lanlavel.mfjys.ui.activity.AudioCompressDetailActivity
import com.lanlavel.mfjys.ui.activity.VideoCompressDetailActivity
import device.DeviceInfo
import kotlin.jvm.internal.Ref
import app.identifier.ContextProvider as AdIdFetcher
import app.startup.ConfigRequest
import startup.InitConfig
import app.callback.AdIdFetcher as StartupCallback
import app.util.AppLogger
import app.util.MmkvStore
import java.util.concurrent.CountDownLatch

/**
 * receiver and extra are cast by caseId: an activity and its uri list for kinds 2 and 3, and an
 * AdConfigListener and a Ref holder otherwise, so a mismatched pair throws ClassCastException
 * inside invoke.
 */
class DispatchLambda(
    val caseId: Int,
    val receiver: Any?,
    val extra: Any?,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?): Unit {
        when (caseId) {
            // Left out: kinds 0 (kotlinx-coroutines-android's HandlerContext dropping a delayed
            // resume from its private handler) and 1 (OkHttp's DiskLruCache detaching an editor
            // under the cache lock): internal members with no public API, and nothing in the app
            // creates these kinds.
            // currentUri is stored before the permission check, so it is set whether compression
            // starts now or permission is requested. indexOf gives -1 when the uri is not in the
            // list.
            2 -> {
                val activity = receiver as AudioCompressDetailActivity
                val uris = extra as List<*>
                val uri = p1 as Uri
                activity.currentUri = uri
                if (activity.checkPermission()) {
                    activity.startCompress(uri, uris.indexOf(uri))
                } else {
                    activity.requestPermission()
                }
            }
            // Same steps as kind 2 for the video screen; for example, with uris [a, b, c] and p1 =
            // b, compression starts with index 1.
            3 -> {
                val activity = receiver as VideoCompressDetailActivity
                val uris = extra as List<*>
                val uri = p1 as Uri
                activity.currentUri = uri
                if (activity.checkPermission()) {
                    activity.startCompress(uri, uris.indexOf(uri))
                } else {
                    activity.requestPermission()
                }
            }
            else -> {
                val listener = receiver as AdConfigListener
                val resultRef = extra as Ref.ObjectRef<Any?>
                // A null bean or any code other than 200 goes to onError with the bean's message,
                // or with an empty string when the bean itself is null; a 200 with null data does
                // nothing.
                val bean = p1 as ResultBean<*>?
                if (bean != null && bean.code == 200) {
                    if ((bean.data as AppInfoBean?) != null) {
                        resultRef.element = bean.data
                        val appInfo = resultRef.element as AppInfoBean
                        MmkvStore.putInt("appStatus", appInfo.app_status)
                        MmkvStore.putString("appIcpNum", appInfo.app_icp_num)

                        val initConfig: InitConfig = listener.initConfig
                        val context = listener.context
                        AppLogger.info("InitConfig", "getAdConfig")
                        val factory = initConfig.preConfigFactory as PreConfigFactory
                        // A new listener built with case 0 receives the config response; the
                        // incoming listener only supplies its init config and context.
                        val configCallback = AdConfigListener(initConfig, context, 0)
                        AppLogger.info("PreConfigFactory", "getAdConfig: init")
                        val appContext = factory.context
                        val appKey = DeviceInfo.getAppKey(appContext)
                        val channel = DeviceInfo.getChannel(appContext)
                        val oaid = Ref.ObjectRef<String>()
                        // The !! throws NullPointerException if the store returns null instead of
                        // the given default.
                        oaid.element = MmkvStore.getString("OAID", "")!!
                        if (oaid.element.length == 0) {
                            // No cached advertising id: wait for the fetcher to deliver one
                            val latch = CountDownLatch(1)
                            val ids = arrayOfNulls<String>(1)
                            AdIdFetcher.fetch(appContext.applicationContext, StartupCallback(5, ids, latch))
                            try {
                                // await has no timeout, so this thread blocks until the fetch
                                // callback counts the latch down; after an interrupt only the
                                // stack trace is printed, and a still-empty slot becomes an empty
                                // string.
                                latch.await()
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                            }
                            oaid.element = ids[0] ?: ""
                        }
                        val deviceId = DeviceInfo.getDeviceId(appContext)
                        val userId = MmkvStore.get("userId").toString()
                        val isOpenVpn = MmkvStore.getBoolean("isOpenVpn", false)
                        // Both flags are sent as strings: vpnState is "1" when isOpenVpn is set,
                        // riskState is "1" when isOpenPolicy or isBlackDevice is set, and
                        // otherwise each stays "0".
                        val vpnState = Ref.ObjectRef<String>()
                        vpnState.element = "0"
                        if (isOpenVpn) {
                            vpnState.element = "1"
                        }
                        val isOpenPolicy = MmkvStore.getBoolean("isOpenPolicy", false)
                        val isBlackDevice = MmkvStore.getBoolean("isBlackDevice", false)
                        val riskState = Ref.ObjectRef<String>()
                        riskState.element = "0"
                        if (isOpenPolicy || isBlackDevice) {
                            riskState.element = "1"
                        }
                        val configRequest = ConfigRequest(
                            appKey, channel, deviceId, oaid, vpnState, riskState, userId, factory, configCallback,
                        )
                        // Both checks throw IllegalStateException before any network request is
                        // made, after the app status and ICP number have already been written to
                        // the store.
                        val clientContext = ApiClient.context
                        if (clientContext == null) {
                            AppLogger.error("BaseRequestClient", "Context not initialized! Please call init(context) first.")
                            throw IllegalStateException("BaseRequestClient not initialized! Please call init(context) first.")
                        }
                        val manager = clientContext.getSystemService("connectivity") as? ConnectivityManager
                        if (manager == null) {
                            AppLogger.error("BaseRequestClient", "ConnectivityManager not available")
                            throw IllegalStateException("ConnectivityManager not available")
                        }
                        val networkRequest = NetworkRequest.Builder().addTransportType(0).addCapability(12)
                            .build()
                        val networkCallback = CellularNetworkCallback(manager, configRequest)
                        // A server on this machine or its LAN is reached on the default network,
                        // never through a cellular one.
                        if (ApiClient.isLocalServer()) {
                            configRequest.invoke(ApiClient.currentNetwork())
                            return
                        }
                        try {
                            AppLogger.debug("BaseRequestClient", "Requesting cellular network with 2s timeout")
                            // Results, including the timeout after 2000 ms, arrive through
                            // networkCallback; only an exception thrown by this call itself
                            // reaches the catch block.
                            manager.requestNetwork(networkRequest, networkCallback, 2000)
                        } catch (e: Exception) {
                            // Falls back to the client's own network when the cellular request fails
                            AppLogger.error("BaseRequestClient", "Error requesting cellular network")
                            try {
                                // Unregistering a callback that was never registered raises
                                // IllegalArgumentException, which is swallowed so the fallback
                                // call below still runs.
                                manager.unregisterNetworkCallback(networkCallback)
                            } catch (ignored: IllegalArgumentException) {
                            }
                            configRequest.invoke(ApiClient.currentNetwork())
                        }
                    }
                } else {
                    listener.onError(bean?.msg ?: "")
                }
            }
        }
    }
}
