/*
 * Routes callbacks from several ad SDKs, Retrofit, an activity-result launcher and a preview
 * holder into one class. The constructor's kind picks a branch wherever several uses share a
 * method, and target is cast to whatever type that branch expects. Ad events become a SparseArray
 * holding an event code, a type slot and sometimes a payload, which is handed to the listener of
 * the target's holder, slot or action callback. Retrofit results complete either a
 * CompletableFuture (kind 11) or a coroutine continuation. Each method casts target without
 * checking, so a handler must only receive callbacks that match the object it was built with; a
 * mismatch throws ClassCastException.
 */
package app.ad.callback

import adlisteners.InterstitialErrorListener
import adlisteners.SplashErrorListener
import app.ads.AdManager
import callback.LoadCallback
import android.net.Uri
import android.util.SparseArray
import androidx.activity.result.ActivityResultCallback
import androidx.collection.ArrayMap
import kotlinx.coroutines.CancellableContinuation as CancellableCont
import com.fentetix.common.ad.mergead.MedInterstitialShow
import com.fentetix.common.ad.splash.SplashMedShow
import com.lorradex.ao.st
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.PictureSelectorSystemFragment
import com.luck.picture.lib.adapter.holder.PreviewAudioHolder
import com.luck.picture.lib.basic.PictureCommonFragment
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeExpressMediaListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.util.AdError
import app.analytics.AppContext
import app.util2.CommonUtils
import dispatch.DispatchCallback
import gdt.AdErrorWrapper
import gdt.InterstitialActionCallback
import gdt.InterstitialHolder
import gdt.NativeAdHolder
import gdt.NativeAdSlot
import gdt.NativeItemHandler
import gdt.NativeListItem
import gdt.NativeListSlot
import gdt.RvExpressAd
import app.util.AhfwLogger as AdLogger
import retrofit2.Call as HttpCall
import retrofit2.Callback as HttpCallback
import java.util.concurrent.CompletableFuture as ResponseFuture
import retrofit2.Response as TaskResult
import retrofit2.HttpException as AdLoadException
import org.json.JSONException
import org.json.JSONObject
import preview.PreviewCallback

/**
 * Shared callback implementation: [kind] selects which behaviour applies and
 * [target] is the object the callbacks act on.
 */
class AdCallbackHandler(@JvmField val kind: Int, @JvmField val target: Any) :
    InterstitialErrorListener, SplashErrorListener, NativeADUnifiedListener, UnifiedInterstitialMediaListener,
    UnifiedInterstitialADListener, NativeExpressMediaListener, ActivityResultCallback<Any?>, PreviewCallback, st,
    HttpCallback<Any?>, com.bytedance.sdk.openadsdk.TTAdNative.FullScreenVideoAdListener {
    /**
     * The no-argument form uses kind 0 with an empty ArrayMap, the only combination that toString
     * formats as a header map.
     */
    constructor() : this(
        0,
        ArrayMap<Any, Any>()
    )

    /**
     * Kind 11 fails the CompletableFuture with the error; every other kind resumes the
     * continuation with a failure, so the error is thrown at the caller's suspension point.
     */
    override fun onFailure(call: HttpCall<Any?>, t: Throwable) {
        when (kind) {
            11 -> {
                (target as ResponseFuture<TaskResult<Any?>>).completeExceptionally(t)
            }

            else -> {
                (target as CancellableCont<Any?>).resumeWith(Result.failure(t))
            }
        }
    }

    /**
     * Logs the error twice, the second time under a tag read from the show's load callback, and
     * notifies no listener. show.callback must be non-null, or the !! throws NullPointerException
     * before the second log.
     */
    override fun onMedInterstitialError(code: Int, msg: String?) {
        val logEnabled = AdLogger.enabled
        val show: MedInterstitialShow =
            target as MedInterstitialShow
        AdLogger.info(
            "MedInterShow",
            "onError code = $code msg = $msg"
        )
        val loadCallBack = show.callback!!
        AdLogger.info(
            ((loadCallBack.target as AdManager).callback as String?).orEmpty(),
            "Medi" + "nterstitialError: " + msg
        )
    }

    /** Kind 1: the interstitial's load failed. */
    override fun onError(code: Int, message: String?) {
        onMedInterstitialError(code, message)
    }

    /**
     * Kind 1: the interstitial loaded: it is kept in the show's `mediation` (destroyed with the
     * activity), gets the show's interaction listener (`timer`) and is shown on its activity.
     */
    override fun onFullScreenVideoAdLoad(ad: com.bytedance.sdk.openadsdk.TTFullScreenVideoAd) {
        val show = target as MedInterstitialShow
        AdLogger.info("MedInterShow", "onFullScreenVideoAdLoad")
        show.mediation = ad
        ad.setFullScreenVideoAdInteractionListener(show.timer)
        // If the show has no activity at this point, the ad is stored and wired to the listener
        // but never shown.
        show.activity?.let { ad.showFullScreenVideoAd(it) }
    }

    /**
     * The cache callbacks only log. Showing already happens in onFullScreenVideoAdLoad, without
     * waiting for the video to be cached.
     */
    override fun onFullScreenVideoCached() {
        AdLogger.info("MedInterShow", "onFullScreenVideoCached")
    }

    override fun onFullScreenVideoCached(ad: com.bytedance.sdk.openadsdk.TTFullScreenVideoAd) {
        AdLogger.info("MedInterShow", "onFullScreenVideoCached ad")
    }

    override fun onPreviewEvent() {
        val holder: PreviewAudioHolder =
            target as PreviewAudioHolder
        // The holder's event listener is protected in PictureSelector; a click on its itemView
        // tells that same listener onBackPressed when one is set.
        holder.itemView.performClick()
    }

    override fun onResponse(call: HttpCall<Any?>, response: TaskResult<Any?>) {
        when (kind) {
            // Kind 11 hands the whole response to the future whatever its HTTP status, so the
            // future's consumer has to check the status itself.
            11 -> {
                (target as ResponseFuture<TaskResult<Any?>>).complete(response)
            }

            else -> {
                val continuation: CancellableCont<Any?> =
                    target as CancellableCont<Any?>
                // isSuccessful holds for codes 200 through 299. For example, a 404 resumes with an
                // HttpException wrapping the response, while a 204 resumes successfully with a
                // null body.
                if (response.raw().isSuccessful) {
                    continuation.resumeWith(Result.success(response.body()))
                } else {
                    continuation.resumeWith(Result.failure(AdLoadException(response)))
                }
            }
        }
    }

    /**
     * The code and message are only logged here; the message alone reaches the AdManager's
     * LoadCallback as a string, so the code is not passed on.
     */
    override fun onSplashError(error: com.lorradex.tck.st) {
        val logEnabled = AdLogger.enabled
        val show: SplashMedShow = target as SplashMedShow
        val code: Int? = error.code
        val msg = error.msg
        AdLogger.info(
            "SplashMedShow",
            "onError code = $code msg = $msg"
        )
        // adLoader must be set before a splash error can arrive, or the !! throws
        // NullPointerException.
        val loadCallBack = show.adLoader!!
        val message: String = error.msg.toString()
        // A missing show callback ends the call with UninitializedPropertyAccessException instead
        // of being skipped.
        val showCallBack: LoadCallback = (loadCallBack.payload as ads.AdManager).callback as LoadCallback?
            ?: throw UninitializedPropertyAccessException("lateinit property adShowCallBack has not been initialized")
        showCallBack.onError(message)
    }

    /**
     * Each interstitial event is forwarded only when the holder has an action callback with a
     * listener. onADReceive creates that callback, so events arriving before it are dropped
     * without notice.
     */
    override fun onADClicked() {
        AppContext.logMediation("onADClicked")
        val actionCallback: InterstitialActionCallback? = (target as InterstitialHolder).actionCallback
        if (actionCallback != null && actionCallback.listener != null) {
            val array = SparseArray<Any?>()
            array.put(-99999987, 60004)
            array.put(-99999985, Void::class.java)
            actionCallback.listener.apply(array)
        }
    }

    /**
     * Same shape as onADClicked, with its own event code and no payload.
     */
    override fun onADClosed() {
        AppContext.logMediation("onADClose")
        val actionCallback: InterstitialActionCallback? = (target as InterstitialHolder).actionCallback
        if (actionCallback != null && actionCallback.listener != null) {
            val array = SparseArray<Any?>()
            array.put(-99999987, 60006)
            array.put(-99999985, Void::class.java)
            actionCallback.listener.apply(array)
        }
    }

    override fun onADExposure() {
        AppContext.logMediation("onADExposure")
        val actionCallback: InterstitialActionCallback? = (target as InterstitialHolder).actionCallback
        if (actionCallback != null && actionCallback.listener != null) {
            val array = SparseArray<Any?>()
            array.put(-99999987, 60009)
            array.put(-99999985, Void::class.java)
            actionCallback.listener.apply(array)
        }
    }

    override fun onADLeftApplication() {
        AppContext.logMediation("onADLeftApplication")
        val actionCallback: InterstitialActionCallback? = (target as InterstitialHolder).actionCallback
        if (actionCallback != null && actionCallback.listener != null) {
            val array = SparseArray<Any?>()
            array.put(-99999987, 60012)
            array.put(-99999985, Void::class.java)
            actionCallback.listener.apply(array)
        }
    }

    override fun onADLoaded(nativeAdDataList: MutableList<NativeUnifiedADData>?) {
        when (kind) {
            // Kind 3 delivers a single ad: only the first entry becomes a NativeAdHolder and any
            // further entries are ignored. A null or empty list, or a missing listener, ends the
            // call with no callback at all.
            3 -> {
                AppContext.logMediation("onADLoaded native list = $nativeAdDataList list.size = ${nativeAdDataList?.size ?: 0}")
                val slot = target as NativeAdSlot
                if (slot.listener == null || nativeAdDataList == null || nativeAdDataList.size <= 0) {
                    return
                }
                val array = SparseArray<Any?>()
                array.put(-99999987, 60000)
                array.put(-99999985, null)
                val data: NativeUnifiedADData = nativeAdDataList[0]
                val holder = NativeAdHolder()
                holder.isDestroyed = false
                holder.eventHandler = DispatchCallback(29, holder)
                holder.adData = data
                // The holder goes under payload key 50005, the same key onADReceive uses for its
                // action callback.
                array.put(50005, holder)
                slot.listener.apply(array)
            }

            else -> {
                AppContext.logMediation("onADLoaded native list = $nativeAdDataList list.size = ${nativeAdDataList?.size ?: 0}")
                // Every other kind wraps each entry in a NativeListItem in list order, under key
                // 50015. Unlike kind 3, an empty list is still delivered as an empty list.
                val slot = target as NativeListSlot
                if (slot.listener == null || nativeAdDataList == null) {
                    return
                }
                val array = SparseArray<Any?>()
                array.put(-99999987, 60000)
                array.put(-99999985, null)
                val items: MutableList<NativeListItem> = ArrayList(nativeAdDataList.size)
                for (data in nativeAdDataList) {
                    val item = NativeListItem()
                    item.isDestroyed = false
                    item.eventHandler = NativeItemHandler(0, item)
                    item.adData = data
                    items.add(item)
                }
                array.put(50015, items)
                slot.listener.apply(array)
            }
        }
    }

    override fun onADOpened() {
        AppContext.logMediation("onADOpened")
        val actionCallback: InterstitialActionCallback? = (target as InterstitialHolder).actionCallback
        if (actionCallback != null && actionCallback.listener != null) {
            val array = SparseArray<Any?>()
            array.put(-99999987, 60011)
            array.put(-99999985, Void::class.java)
            actionCallback.listener.apply(array)
        }
    }

    override fun onADReceive() {
        AppContext.logMediation("adn onADReceive")
        val holder: InterstitialHolder = target as InterstitialHolder
        // With no listener the call returns before the action callback is created, so later
        // interstitial events also go unreported.
        if (holder.listener == null) {
            return
        }
        // The action callback is created on the first receive and reused on later ones;
        // holder.interstitialAD must already be set by then.
        if (holder.actionCallback == null) {
            val interstitialAD: UnifiedInterstitialAD = holder.interstitialAD
            val actionCallback = InterstitialActionCallback(1)
            actionCallback.interstitialAD = interstitialAD
            holder.actionCallback = actionCallback
        }
        val array = SparseArray<Any?>()
        array.put(-99999987, 60008)
        array.put(-99999985, null)
        // The listener receives the action callback as payload, and the later click, close and
        // video events are reported through it.
        array.put(50005, holder.actionCallback)
        holder.listener.apply(array)
    }

    override fun onActivityResult(result: Any?) {
        // The result is read as a list of content Uris, each cast to Uri as it is used.
        val uris = result as List<*>?
        val fragment: PictureCommonFragment = target as PictureSelectorSystemFragment
        if (uris != null && uris.size != 0) {
            var index = 0
            while (index < uris.size) {
                val media: LocalMedia = LocalMedia.generateLocalMedia(fragment.requireContext(), (uris[index] as Uri).toString())
                // Below Android 10 the path is replaced by the real file path; from Android 10 on,
                // the path produced by generateLocalMedia is kept.
                media.path = if (CommonUtils.isAndroid10OrLater()) media.path else media.realPath
                // Items are appended to the shared selector config's selected list, which is not
                // cleared here, so any entries already in it stay ahead of these in the list
                // passed to onResultEvent.
                SelectorProviders.getInstance().selectorConfig.selectedResult.add(media)
                index++
            }
            fragment.onResultEvent(SelectorProviders.getInstance().selectorConfig.selectedResult)
            return
        }
        // A null or empty result means nothing was picked, so the fragment closes through its
        // back-key path and reports no result.
        fragment.onKeyBackFragmentFinish()
    }

    override fun onNoAD(adError: AdError?) {
        // Kind 3 delegates to NativeAdSlot.dispatchNoAd, and kind 4 reports to the list slot.
        // Every other kind treats target as an interstitial holder. The last two send code 60001
        // with the SDK error wrapped in an AdErrorWrapper, and send nothing when no listener is
        // set.
        when (kind) {
            3 -> {
                AppContext.logMediation("onNoAD adError = $adError")
                NativeAdSlot.dispatchNoAd(target as NativeAdSlot, adError)
            }

            4 -> {
                AppContext.logMediation("onNoAD adError = $adError")
                val slot = target as NativeListSlot
                if (slot.listener == null) {
                    return
                }
                val array = SparseArray<Any?>()
                array.put(-99999987, 60001)
                array.put(-99999985, null)
                array.put(50006, AdErrorWrapper(adError))
                slot.listener.apply(array)
            }

            else -> {
                // This branch logs under a different message from the native branches, but sends
                // the same event shape.
                AppContext.logMediation("adnOnError adError = $adError")
                val holder = target as InterstitialHolder
                if (holder.listener == null) {
                    return
                }
                val array = SparseArray<Any?>()
                array.put(-99999987, 60001)
                array.put(-99999985, null)
                array.put(50006, AdErrorWrapper(adError))
                holder.listener.apply(array)
            }
        }
    }

    /**
     * Render callbacks and most video progress callbacks have no effect in either listener
     * interface.
     */
    override fun onRenderFail() {}

    override fun onRenderSuccess() {}

    override fun onVideoCached() {}

    /**
     * This overload runs on an InterstitialActionCallback target, while the NativeExpressADView
     * overload further down runs on an RvExpressAd; both send the same completion code.
     */
    override fun onVideoComplete() {
        AppContext.logMediation("onVideoComplete")
        val actionCallback: InterstitialActionCallback = target as InterstitialActionCallback
        if (actionCallback.listener != null) {
            val array = SparseArray<Any?>()
            array.put(-99999987, 60005)
            array.put(-99999985, Void::class.java)
            actionCallback.listener.apply(array)
        }
    }

    /**
     * Unlike the other express video events, the error also carries the wrapped AdError under key
     * 50006.
     */
    override fun onVideoError(nativeExpressADView: NativeExpressADView?, adError: AdError?) {
        AppContext.logMediation("onVideoError nativeExpressADView = $nativeExpressADView adError = $adError")
        val expressAd: RvExpressAd = target as RvExpressAd
        if (expressAd.listener != null) {
            val array = SparseArray<Any?>()
            array.put(-99999987, 60010)
            array.put(-99999985, Void::class.java)
            array.put(50006, AdErrorWrapper(adError))
            expressAd.listener.apply(array)
        }
    }

    override fun onVideoInit() {}

    override fun onVideoLoading() {}

    override fun onVideoPageClose() {}

    override fun onVideoPageOpen() {}

    override fun onVideoPause() {}

    override fun onVideoReady(videoDuration: Long) {}

    override fun onVideoStart() {}

    /**
     * Stores the target JSONObject under ad_extra_data in the given result, replacing any value
     * already held under that key.
     */
    @Throws(JSONException::class)
    override fun st(result: JSONObject) {
        result.put("ad_extra_data", target as JSONObject)
    }

    /**
     * Only kind 0 casts target, to a header map; any other kind uses the default Object form, so
     * its target type does not matter here.
     */
    override fun toString(): String =
        if (kind == 0) "HttpHeaders{mHeaders=${target as ArrayMap<*, *>}}" else super.toString()

    /**
     * The NativeExpressADView overloads of the progress callbacks are ignored, like their
     * interstitial counterparts above.
     */
    override fun onVideoCached(nativeExpressADView: NativeExpressADView?) {}

    override fun onVideoInit(nativeExpressADView: NativeExpressADView?) {}

    override fun onVideoLoading(nativeExpressADView: NativeExpressADView?) {}

    override fun onVideoPageClose(nativeExpressADView: NativeExpressADView?) {}

    override fun onVideoPageOpen(nativeExpressADView: NativeExpressADView?) {}

    override fun onVideoPause(nativeExpressADView: NativeExpressADView?) {}

    override fun onVideoReady(nativeExpressADView: NativeExpressADView?, videoDuration: Long) {}

    override fun onVideoStart(nativeExpressADView: NativeExpressADView?) {}

    /**
     * Interstitial counterpart of the express-view error above: same code and payload, but sent to
     * the action callback's listener.
     */
    override fun onVideoError(adError: AdError?) {
        AppContext.logMediation("onVideoError adError = $adError")
        val actionCallback: InterstitialActionCallback =
            target as InterstitialActionCallback
        if (actionCallback.listener != null) {
            val array = SparseArray<Any?>()
            array.put(-99999987, 60010)
            array.put(-99999985, Void::class.java)
            array.put(50006, AdErrorWrapper(adError))
            actionCallback.listener.apply(array)
        }
    }

    /**
     * Sends the completion code to the express ad's listener only if one is set; the view itself
     * appears only in the log.
     */
    override fun onVideoComplete(nativeExpressADView: NativeExpressADView?) {
        AppContext.logMediation("onVideoComplete nativeExpressADView = $nativeExpressADView")
        val expressAd: RvExpressAd = target as RvExpressAd
        if (expressAd.listener != null) {
            val array = SparseArray<Any?>()
            array.put(-99999987, 60005)
            array.put(-99999985, Void::class.java)
            expressAd.listener.apply(array)
        }
    }
}
