package app.factory

import android.content.Context
import api.ApiClient
import app.adsdk.ApiRequestAction
import app.callback.AdIdFetcher
import app.config.AdConfigListener
import app.dispatch.DispatchLambda
import app.identifier.ContextProvider
import app.network.NetworkHelper
import app.settings.ActionHandler
import app.startup.FuncConfigCallback
import app.startup.SecureConfigCallback
import app.support.DeviceInfoHelper
import app.util.AhfwLogger
import app.util.MmkvStore
import com.fentetix.common.net.bean.DeviceInfoData
import device.DeviceInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

/**
 * Makes the start-up config requests for [context]; results come back on the main thread. The
 * kind only names the call site.
 */
class PreConfigFactory(
    @JvmField val context: Context,
    @JvmField val kind: Int,
) {
    /** App info: DispatchLambda stores it and goes on with the ad config. */
    fun getAppInfo(listener: AdConfigListener): Disposable {
        AhfwLogger.info("PreConfigFactory", "getAppInfo: init")
        return ApiClient.getApi().getAppInfo(
            DeviceInfo.getAppKey(context), DeviceInfo.getChannel(context), DeviceInfo.getVersionName(context), blackCheck(),
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ApiRequestAction(0, DispatchLambda(4, listener, Ref.ObjectRef<Any?>())),
                ApiRequestAction(1, ActionHandler(25, listener)),
            )
    }

    /** Function switches: FuncConfigCallback stores one flag per scene. */
    fun getFuncConfig(): Disposable {
        AhfwLogger.info("PreConfigFactory", "getFuncConfig: init")
        val helper = NetworkHelper.getInstance()
        return ApiClient.getApi().getFuncConfig(
            DeviceInfo.getAppKey(context), DeviceInfo.getChannel(context), DeviceInfo.getVersionName(context),
            oaid(), "", blackCheck(), MmkvStore.getInt("userId").toString(),
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ApiRequestAction(0, FuncConfigCallback(helper, this)),
                ApiRequestAction(1, FuncConfigCallback(this, helper)),
            )
    }

    /** The device log upload: SecureConfigCallback logs the outcome. */
    fun uploadDeviceLog(data: DeviceInfoData): Disposable {
        val helper = DeviceInfoHelper.getInstance()
        return ApiClient.getApi().uploadDeviceInfo2(data)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ApiRequestAction(0, SecureConfigCallback(helper, this)),
                ApiRequestAction(1, SecureConfigCallback(this, helper)),
            )
    }

    /** "1" when a policy page was opened or the device is marked black, as the ad config sends. */
    private fun blackCheck(): String =
        if (MmkvStore.getBoolean("isOpenPolicy", false) || MmkvStore.getBoolean("isBlackDevice", false)) "1" else "0"

    /** The stored OAID, else one fetched now (the SDK answers on this thread). */
    private fun oaid(): String {
        val stored = MmkvStore.getString("OAID", "")
        if (!stored.isNullOrEmpty()) return stored
        val latch = CountDownLatch(1)
        val ids = arrayOfNulls<String>(1)
        ContextProvider.fetch(context.applicationContext, AdIdFetcher(5, ids, latch))
        latch.await()
        return ids[0] ?: ""
    }
}
