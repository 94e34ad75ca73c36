/*
 * Turns an ApiService into a running subscription for the ad config call. The three device ids are
 * read from their Ref holders when invoke runs, so values set on those refs after construction are
 * used. The request runs on the IO scheduler and delivers on the Android main thread, where an
 * AdConfigCallback with tag 0 handles success and one with tag 1 handles errors.
 */
package app.startup

import api.ApiService
import app.adsdk.ApiRequestAction
import app.config.AdConfigListener
import app.factory.PreConfigFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref

class ConfigRequest(
    private val appKey: String,
    private val appSecret: String,
    private val appName: String,
    private val imeiRef: Ref.ObjectRef<String>,
    private val oaidRef: Ref.ObjectRef<String>,
    private val androidIdRef: Ref.ObjectRef<String>,
    private val extra: String,
    private val factory: PreConfigFactory,
    private val callback: AdConfigListener,
) : (Any?) -> Disposable {
    override fun invoke(param1Object: Any?): Disposable {
        val api = param1Object as ApiService
        val imei = imeiRef.element
        val oaid = oaidRef.element
        val androidId = androidIdRef.element
        val request = api.getAdConfig(appKey, appSecret, appName, imei, "", oaid, androidId, extra)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        val onSuccess = ApiRequestAction(9, AdConfigCallback(factory, callback, 0))
        // The returned Disposable is the caller's only handle for cancelling the request.
        return request.subscribe(
            onSuccess,
            ApiRequestAction(11, AdConfigCallback(factory, callback, 1))
        )
    }
}
