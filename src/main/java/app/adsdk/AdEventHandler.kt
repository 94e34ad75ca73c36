/*
 * Routes callbacks from many unrelated interfaces through one class: a Glide GIF-parser pool,
 * reflective construction, stream-to-file encoding, image header reading, URI loaders, splash-ad
 * and title-bar listeners, GDT, Baidu and TT ad SDK callbacks, and analytics event reporting. The
 * `kind` number picks the branch, and `payload` holds the one object that branch works on, so the
 * constructor's `kind` and `payload` must match the interface being served. A mismatch fails at
 * the cast with ClassCastException. Event reporting keeps a JSON map of first-occurrence flags in
 * `payload`, which it rebuilds from and saves to preferences through the static `appContext`.
 */
package app.adsdk

import app.splash.SplashAdListener
import app.analytics.AppContext
import adconfig.AdConfigKeys
import adconfig.AdConfigLoader
import analytics.ReservedNames
import analytics.SessionTracker
import baidu.BaiduFeedVideoLoader
import app.launch.PhaseCountdownTimer as SplashCountDown
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import env.EnvChecks
import env.NameMatcher
import com.google.gson.internal.ObjectConstructor
import files.FileMatcher
import gdt.GdtBannerLoader
import gdt.GdtFullVideoLoader
import gdt.GdtInterstitialLoader
import gdt.GdtNativeLoader
import gdt.GdtNativeVideoLoader
import gdtbanner.BannerAdLoader
import gdtbanner.BannerAdWrapper
import com.bumptech.glide.gifdecoder.GifHeaderParser
import imageheader.EndOfStreamException
import imageheader.HeaderReader
import keys.KeyCodec
import com.bumptech.glide.load.model.UriLoader.LocalUriFetcherFactory
import com.bumptech.glide.load.model.DataUrlLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ResourceLoader
import com.bumptech.glide.load.model.UriLoader
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool as ByteArrayPool
import com.hjq.bar.OnTitleBarListener
import prefs.Prefs as StatsPrefs
import prefs.TrackPrefs
import report.EventSender
import report.EventSenders
import session.SessionHolder
import stats.DeviceIds
import stats.EventDispatcher
import util.CacheUtil
import app.util.AppLogger as LogUtil

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray

import com.fentetix.common.model.AdItem
import com.fentetix.common.ui.mine.AboutUsActivity
import com.fentetix.common.ui.mine.AdHelpStepActivity
import com.fentetix.common.ui.mine.FeedbackActivity
import com.fentetix.common.ui.splash.AhfwSplashActivity
import com.fentetix.common.ui.splash.fragment.SplashAdFragment
import com.baidu.mobads.sdk.api.IFeedPortraitListener
import com.hjq.bar.TitleBar
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.comm.util.AdError

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.HashMap

import kotlin.math.min

/**
 * kind 区分业务，payload 按 kind 转型调用。
 */
class AdEventHandler : OnTitleBarListener, FileMatcher, ObjectConstructor<Any>, NameMatcher, ModelLoaderFactory<Uri, java.io.InputStream>, Encoder<Any>, LocalUriFetcherFactory<java.io.InputStream>, HeaderReader, IFeedPortraitListener,

NativeADEventListener, NativeADMediaListener, UnifiedBannerADListener, UnifiedInterstitialMediaListener,

UnifiedInterstitialADListener, SplashAdListener, com.bytedance.sdk.openadsdk.TTAdSdk.Callback {

    /**
     * Chooses the branch in every method that has a `when`. Methods with no `when` read `payload`
     * as one fixed type whatever the kind.
     */
    @JvmField
    val kind: Int
    /**
     * Holds the single object the active `kind` needs, for example an ArrayDeque for kind 20, a
     * ContentResolver for the local URI fetcher, or a JSONObject of track flags for event
     * reporting. `syncTrackList` replaces it, so it is a `var`.
     */
    @JvmField
    var payload: Any? = null
    
    private fun noOp() = Unit
    private fun doNothing() = Unit
    private fun idle() = Unit
    private fun ignore() = Unit
    private fun skipCall() = Unit
    private fun emptyStep() = Unit

    /**
     * Returns a GIF header parser to the shared ArrayDeque in `payload` for reuse. It is
     * synchronized on this instance because ArrayDeque is not thread-safe and parsers may be
     * released from several decoding threads.
     */
    @Synchronized
    fun recycleBuffer(parser: GifHeaderParser) {
        // Glide's GifHeaderParser keeps data and header private; clear() drops both.
        parser.clear()
        (payload as ArrayDeque<Any?>).offer(parser)
    }

    /**
     * Builds an object through the no-argument Constructor held in `payload`. An
     * InstantiationException is wrapped in a RuntimeException. For an InvocationTargetException
     * the wrapper carries the constructor's own exception rather than the reflective wrapper.
     */
    override fun construct(): Any {
        val ctor = payload as Constructor<*>
        try {
            return ctor.newInstance()
        } catch (e: java.lang.InstantiationException) {
            throw RuntimeException("Failed to invoke $ctor with no args", e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException("Failed to invoke $ctor with no args", e.targetException)
        } catch (e: IllegalAccessException) {
            // An access failure is reported as an AssertionError, so it propagates as an Error
            // instead of a RuntimeException.
            throw AssertionError(e)
        }
    }

    /**
     * Copies the InputStream `o` into `file` using a 64 KiB buffer borrowed from the ArrayPool in
     * `payload`. It returns true only when the whole stream was written and the first close
     * succeeded. An IOException is logged only when debug logging is enabled for the StreamEncoder
     * tag, and then false is returned.
     */
    override fun encode(o: Any, file: File, options: Options): Boolean {
        var success = false
        val data = o as InputStream
        val byteArrayPool = payload as ByteArrayPool
        val buffer = byteArrayPool.get(65536, ByteArray::class.java)
        return try {
            var fos: OutputStream? = null
            try {
                fos = FileOutputStream(file)
                var readLen: Int
                // Each chunk writes exactly `readLen` bytes, because the last read usually fills
                // only part of the buffer; for example 70000 bytes are written as 65536 and then
                // 4464.
                while (data.read(buffer).also { readLen = it } != -1) {
                    fos.write(buffer, 0, readLen)
                }
                fos.close()
                success = true
            } catch (e: IOException) {
                if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                    Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
                }
            } finally {
                // Closes again on the failure path, where the first close was never reached.
                // Errors from this second close are swallowed.
                if (fos != null) {
                    try {
                        fos.close()
                    } catch (ignored: IOException) {
                    }
                }
            }
            success
        } finally {
            // The outer finally gives the borrowed buffer back to the pool on every path,
            // including when the stream throws.
            byteArrayPool.put(buffer)
        }
    }

    /**
     * Kind 27 only logs, using `payload` as the tag string, with a null tag becoming an empty
     * string. Kind 3 logs against the splash activity. Any other kind treats `payload` as the
     * second-ad fragment and closes the whole task once that ad shows.
     */
    override fun onShowSuccess() {
        when (kind) {
            27 -> LogUtil.info(payload as String? ?: "", "showAdsuccess")
            3 -> {
                LogUtil.debug((payload as AhfwSplashActivity<*, *>).TAG, "showAdsuccess")
            }
            else -> {
                val fragment = payload as SplashAdFragment
                LogUtil.info(fragment.TAG, "showSecondAdsuccess")
                fragment.activity?.finishAffinity()
            }
        }
    }

    @Throws(IOException::class)
    override fun readUInt16(): Int {
        // Reads two bytes big-endian: the first `readUInt8` call runs first and becomes the high
        // byte. For example, bytes 0x12 then 0x34 give 0x1234, which is 4660.
        return readUInt8().toInt() shl 8 or readUInt8().toInt()
    }

    @Throws(IOException::class)
    override fun read(bytes: ByteArray, length: Int): Int {
        val stream = payload as InputStream
        var current = 0
        var read = 0
        while (current < length) {
            read = stream.read(bytes, current, length - current)
            if (read == -1) {
                break
            }
            current += read
        }
        // Only a stream already at its end with nothing read throws EndOfStreamException. A
        // partial read returns its count, so the caller must compare it with `length`.
        if (current == 0 && read == -1) {
            throw EndOfStreamException()
        } else {
            return current
        }
    }

    @Throws(IOException::class)
    override fun readUInt8(): Short {
        val stream = payload as InputStream
        val ch = stream.read()
        if (ch == -1) {
            throw EndOfStreamException()
        } else {
            return ch.toShort()
        }
    }

    override fun matches(s: String) = false

    /**
     * Kinds 27 and 3 and the fragment branch mirror `onShowSuccess`. For kind 3, closing the first
     * splash ad decides between a second ad and the main screen.
     */
    override fun onClose(closeType: Int) {
        when (kind) {
            27 -> LogUtil.info(payload as String? ?: "", "closeType:$closeType")
            3 -> {
                val activity = payload as AhfwSplashActivity<*, *>
                LogUtil.debug(activity.TAG, "clostType:$closeType")
                // A cached `splashSecond` item whose status is true restarts the splash countdown,
                // presumably for a second ad. A missing item or a false status goes straight to
                // the main screen.
                val adItem = CacheUtil.getObject("splashSecond") as AdItem?
                if (adItem != null) {
                    if (adItem.status) {
                        val model = activity.viewModel
                        val timer = model.countDownTimer
                        // Cancels and clears the old timer before resetting the countdown values
                        // and starting a new timer, so two timers never drive the same view model
                        // at once.
                        timer?.cancel()
                        model.countDownTimer = null
                        model.countDown.postValue(0)
                        model.countDownFinished.postValue(false)
                        model.countDownTimer = SplashCountDown(model).start()
                    } else {
                        activity.goMain()
                    }
                } else {
                    activity.goMain()
                }
            }
            else -> {
                val fragment = payload as SplashAdFragment
                LogUtil.info(fragment.TAG, "secondCloseType:$closeType")
                fragment.activity?.finishAffinity()
            }
        }
    }

    /**
     * Supplies Glide's local-URI stream fetcher for `UriLoader`, using the ContentResolver held in
     * `payload`.
     */
    override fun build(uri: Uri): com.bumptech.glide.load.data.DataFetcher<java.io.InputStream> {
        return com.bumptech.glide.load.data.StreamLocalUriFetcher(payload as ContentResolver, uri)
    }

    /**
     * The title bar's back arrow finishes the activity selected by kind: 0 is the about screen, 1
     * is the ad-help screen, and any other kind is the feedback screen.
     */
    override fun onLeftClick(titleBar: TitleBar?) {
        when (kind) {
            0 -> (payload as AboutUsActivity).finish()
            1 -> (payload as AdHelpStepActivity).finish()
            else -> (payload as FeedbackActivity).finish()
        }
    }

    /**
     * Rebuilds the first-occurrence flag map in `payload` from the `track_list` preference, then
     * saves it. Each listed name keeps its current flag or starts at false. Names no longer listed
     * are dropped, and only the first 10 list entries are used. Any exception is swallowed, which
     * leaves `payload` as it was at that moment.
     */
    fun syncTrackList() {
        try {
            val originTrackList = StatsPrefs.getString(appContext, "track_list", "")
            if (!TextUtils.isEmpty(originTrackList)) {
                // The stored list separates entries with `!`. Trailing empty pieces are dropped,
                // so `a!b!` yields two entries, and each entry is decoded through KeyCodec before
                // use.
                val trackList = originTrackList.split("!".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                val tmpJson = JSONObject()
                // Copies the existing flags of listed names aside before `payload` is replaced.
                // For example, old flags {a: true, c: true} with decoded list [a, b] give a saved
                // map of {a: true, b: false}.
                if (payload != null) {
                    for (i in trackList.indices) {
                        val s = KeyCodec.decode(trackList[i])
                        if ((payload as JSONObject).has(s)) {
                            tmpJson.put(s, (payload as JSONObject).get(s))
                        }
                    }
                }
                payload = JSONObject()
                // Caps the map at the first 10 decoded names. A list of 12 entries keeps entries 0
                // to 9.
                if (trackList.size >= 10) {
                    for (i in 0 until 10) {
                        val s = KeyCodec.decode(trackList[i])
                        if (tmpJson.has(s)) {
                            putDefaultFlag(s, tmpJson.get(s) as Boolean)
                        } else {
                            putDefaultFlag(s, false)
                        }
                    }
                } else {
                    for (i in trackList.indices) {
                        val s = KeyCodec.decode(trackList[i])
                        if (tmpJson.has(s)) {
                            putDefaultFlag(s, tmpJson.get(s) as Boolean)
                        } else {
                            putDefaultFlag(s, false)
                        }
                    }
                }
                // Saving only happens when the preference was non-empty, so an empty `track_list`
                // leaves `payload` and storage untouched.
                saveTrackList()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Validates one analytics event and its properties, builds a JSON record, and dispatches it
     * with code 4355 through the default sender. Any rule violation makes the method return
     * silently without sending, and every Throwable is swallowed. It relies on `appContext` and on
     * `payload` being the track-flag JSONObject.
     */
    fun reportEvent(eventID: String?, map: HashMap<String, Any>?, time: String?) {
        val sender = EventSenders.DEFAULT
        try {

            // The event ID must be 1 to 128 UTF-8 bytes after trimming. The map must be non-empty
            // and hold at most 100 entries whose keys and values pass the length rules.
            if (!isValidKey(eventID)) {
                return
            }

            if (!allValuesValid(map)) {
                return
            }

            if (map!!.size > 100) {
                return
            }
            val tmpJson = JSONObject()
            // Event IDs and property keys found in ReservedNames.NAMES are refused, so built-in
            // names cannot be overridden.
            if (Arrays.asList<String?>(*ReservedNames.NAMES).contains(eventID)) {
                return
            }
            tmpJson.put("", eventID)
            val timestamp = System.currentTimeMillis()
            tmpJson.put("", timestamp)
            tmpJson.put("", 2049)
            tmpJson.toString()
            for ((key, value) in map.entries) {

                if (Arrays.asList(*ReservedNames.NAMES).contains(key)) {
                    return
                }

                when {
                    // Scalar strings and numbers are copied as they are. Any other type, such as a
                    // Boolean, a List or a Map, falls to the last `else` and drops the whole
                    // event.
                    value is String
                            || value is Int
                            || value is Long
                            || value is Short
                            || value is Float
                            || value is Double -> {

                        tmpJson.put(key, value)
                    }

                    // Primitive arrays are accepted only with at most 10 elements. Float elements
                    // are widened to Double and Short elements to Int before being put in the
                    // JSONArray.
                    value.javaClass.isArray -> {

                        when (value) {
                            is IntArray -> {
                                if (value.size > 10) {
                                    return
                                }
                                val array = JSONArray()
                                for (i in value.indices) {
                                    array.put(value[i])
                                }
                                tmpJson.put(key, array)
                            }

                            is DoubleArray -> {
                                if (value.size > 10) {
                                    return
                                }
                                val array = JSONArray()
                                for (i in value.indices) {
                                    array.put(value[i])
                                }
                                tmpJson.put(key, array)
                            }

                            is LongArray -> {
                                if (value.size > 10) {
                                    return
                                }
                                val array = JSONArray()
                                for (i in value.indices) {
                                    array.put(value[i])
                                }
                                tmpJson.put(key, array)
                            }

                            is FloatArray -> {
                                if (value.size > 10) {
                                    return
                                }
                                val array = JSONArray()
                                for (i in value.indices) {
                                    array.put(value[i].toDouble())
                                }
                                tmpJson.put(key, array)
                            }

                            is ShortArray -> {
                                if (value.size > 10) {
                                    return
                                }
                                val array = JSONArray()
                                for (i in value.indices) {
                                    array.put(value[i].toInt())
                                }
                                tmpJson.put(key, array)
                            }

                            is Array<*> -> {

                                // Only String arrays are accepted among object arrays. Each array
                                // may have up to 10 elements, none null, each at most 256 trimmed
                                // UTF-8 bytes. A single bad element rejects the event.
                                if (value.javaClass.componentType == String::class.java) {
                                    val strArray = value as Array<String?>
                                    if (strArray.size > 10) {
                                        return
                                    }
                                    val array = JSONArray()
                                    for (i in strArray.indices) {
                                        val str = strArray[i] ?: return
                                        if (!isValueWithinLimit(str)) {
                                            return
                                        }
                                        array.put(strArray[i])
                                    }
                                    tmpJson.put(key, array)
                                } else {
                                    return
                                }
                            }

                            else -> {
                                return
                            }
                        }
                    }

                    else -> {
                        return
                    }
                }
            }

            // When EnvChecks reports enabled, the record uses the current session ID. Otherwise it
            // uses the session ID at the time stored in the record. An empty result is stored as
            // `-1`.
            val distinct_id: String? = if (EnvChecks.isEnabled(appContext)) {
                val distinctId = SessionTracker.getInstance().currentSessionId(SessionTracker.sessionKey(appContext))
                distinctId
            } else {
                val tracker = SessionTracker.getInstance()
                SessionTracker.sessionKey(appContext)
                val distinctId = tracker.sessionIdAt(tmpJson.getLong(""))
                distinctId
            }

            tmpJson.put("", if (TextUtils.isEmpty(distinct_id)) "-1" else distinct_id)

            // The optional `time` string must parse as a non-empty JSON object to be attached.
            // Malformed JSON is ignored rather than dropping the event.
            if (!TextUtils.isEmpty(time)) {
                try {
                    val dateJson = JSONObject(time)
                    if (dateJson.length() > 0) {
                        tmpJson.put("", dateJson)
                    }
                } catch (e: JSONException) {
                }

            }
            tmpJson.put("", 0)
            SessionTracker.refresh(appContext)
            val dateEntity = SessionHolder.tracker
            // Fetches the device identifier only when none is cached yet. It prefers the tracker's
            // own context and falls back to `appContext`, so later events reuse the cached value.
            if (TextUtils.isEmpty(dateEntity.cachedValue as String?)) {
                if (appContext != null) {
                    val entityContext = dateEntity.context as Context?
                    if (entityContext != null) {
                        dateEntity.cachedValue = DeviceIds.get(entityContext)
                    } else {
                        dateEntity.cachedValue = DeviceIds.get(appContext)
                    }
                } else {
                    dateEntity.cachedValue = DeviceIds.get(dateEntity.context as Context?)
                }
            }
            tmpJson.put("", dateEntity.cachedValue as String?)
            // Refreshes the flag map from preferences before the check below, so the check sees
            // the currently tracked names.
            this.syncTrackList()
            if (payload != null) {
                // A tracked event whose flag is still false is marked in this record once. Its
                // flag then flips to true and is saved, so only its first report carries the mark.
                if ((payload as JSONObject).has(eventID) && !((payload as JSONObject).get(eventID) as Boolean)
                ) {
                    tmpJson.put("", 1)
                    (payload as JSONObject).put(eventID, true)
                    saveTrackList()
                }
            }
            tmpJson.toString()
            EventSender.init(appContext)
            EventDispatcher.dispatch(appContext, 4355, sender, tmpJson)
        } catch (e: Throwable) {
        }
    }

    /**
     * Adds a flag for `key` only if the map in `payload` lacks it, so an existing flag is never
     * overwritten. Certain keys are skipped, and errors are swallowed.
     */
    fun putDefaultFlag(
        key: String?, value: Boolean
    ) {
        try {
            if (("" == key
                        || "" == key
                        || "" == key
                        || "" == key)
            ) {
                return
            }
            if (!(payload as JSONObject).has(key)) {
                (payload as JSONObject).put(key, value)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Kind 13 wraps the Uri-to-InputStream loader from Glide's multi factory in a ResourceLoader
     * built from the Resources held in `payload`. Any other kind passes this handler to UriLoader
     * as its local fetcher factory, which makes `build(uri)` need a ContentResolver payload.
     */
    override fun build(factory: MultiModelLoaderFactory): ModelLoader<Uri, java.io.InputStream> {
        @Suppress("UNCHECKED_CAST")
        return when (kind) {
            // Kind 12 is Glide's data-URL stream loader; its public factory holds the decoder.
            12 -> (payload as DataUrlLoader.StreamFactory<Uri>).build(factory)
            13 -> ResourceLoader(payload as Resources, factory.build(Uri::class.java, java.io.InputStream::class.java)) as ModelLoader<Uri, java.io.InputStream>
            else -> UriLoader(this)
        }
    }

    override fun teardown() {
    }

    override fun accept(file: File, flags: Int): Boolean {
        return false
    }

    /**
     * Click events go to the listener as a SparseArray holding an event code and Void's class
     * under fixed keys. Kinds 23 and 25 send code 1009, and the BannerAdLoader branch sends 60004.
     * The native loader, kind 21, is notified directly instead.
     */
    override fun onADClicked() {
        when (kind) {
            21 -> {
                (payload as GdtNativeLoader).notifyClick()
            }
            23 -> {
                val b = payload as GdtBannerLoader
                // No event is built when the loader has no listener, so the callback is dropped
                // without error.
                b.listener?.let { listener ->
                    val ext = SparseArray<Any>()
                    ext.put(-99999987, 1009)
                    ext.put(-99999985, Void::class.java)
                    listener.apply(ext)
                }
            }
            25 -> {
                AppContext.logDebug("TMe", "GdtInterstitialLoader onADClicked")
                val b = payload as GdtInterstitialLoader
                b.listener?.let { listener ->
                    val ext = SparseArray<Any>()
                    ext.put(-99999987, 1009)
                    ext.put(-99999985, Void::class.java)
                    listener.apply(ext)
                }
            }
            else -> {
                AppContext.logDebug("BannerLog", "onADClicked ")
                // The banner branch needs both a wrapper and its interaction listener. These exist
                // only after `onADReceive` has stored a wrapper on the loader.
                val wrapper = (payload as BannerAdLoader).wrapper
                if (wrapper != null && wrapper.interactionListener != null) {
                    val ext = SparseArray<Any>()
                    ext.put(-99999987, 60004)
                    ext.put(-99999985, Void::class.java)
                    wrapper.interactionListener.apply(ext)
                }
            }
        }
    }

    /**
     * Close events use the same bundle shape as clicks: code 1014 for kinds 23 and 25, and 60006
     * for the BannerAdLoader branch.
     */
    override fun onADClosed() {
        when (kind) {
            23 -> {
                val b = payload as GdtBannerLoader
                b.listener?.let { listener ->
                    val ext = SparseArray<Any>()
                    ext.put(-99999987, 1014)
                    ext.put(-99999985, Void::class.java)
                    listener.apply(ext)
                }
            }
            25 -> {
                AppContext.logDebug("TMe", "GdtInterstitialLoader onADClosed")
                val b = payload as GdtInterstitialLoader
                b.listener?.let { listener ->
                    val ext = SparseArray<Any>()
                    ext.put(-99999987, 1014)
                    ext.put(-99999985, Void::class.java)
                    listener.apply(ext)
                }
            }
            else -> {
                AppContext.logDebug("BannerLog", "onADClosed ")
                val wrapper = (payload as BannerAdLoader).wrapper
                if (wrapper != null && wrapper.interactionListener != null) {
                    val ext = SparseArray<Any>()
                    ext.put(-99999987, 60006)
                    ext.put(-99999985, Void::class.java)
                    wrapper.interactionListener.apply(ext)
                }
            }
        }
    }

    override fun onADError(p0: AdError?) {
    }

    /**
     * Always treats `payload` as a GdtNativeLoader, whatever the kind.
     */
    override fun onADExposed() {
        (payload as GdtNativeLoader).notifyExposure()
    }

    /**
     * Exposure events use code 1008 for kinds 23 and 25 and code 60009 for the BannerAdLoader
     * branch.
     */
    override fun onADExposure() {
        when (kind) {
            23 -> {
                val b = payload as GdtBannerLoader
                b.listener?.let { listener ->
                    val ext = SparseArray<Any>()
                    ext.put(-99999987, 1008)
                    ext.put(-99999985, Void::class.java)
                    listener.apply(ext)
                }
            }
            25 -> {
                AppContext.logDebug("TMe", "GdtInterstitialLoader onADExposure")
                val b = payload as GdtInterstitialLoader
                b.listener?.let { listener ->
                    val ext = SparseArray<Any>()
                    ext.put(-99999987, 1008)
                    ext.put(-99999985, Void::class.java)
                    listener.apply(ext)
                }
            }
            else -> {
                AppContext.logDebug("BannerLog", "onADExposure ")
                val wrapper = (payload as BannerAdLoader).wrapper
                if (wrapper != null && wrapper.interactionListener != null) {
                    val ext = SparseArray<Any>()
                    ext.put(-99999987, 60009)
                    ext.put(-99999985, Void::class.java)
                    wrapper.interactionListener.apply(ext)
                }
            }
        }
    }

    /**
     * Leaving the app uses code 1016 for kinds 23 and 25 and code 60012 for the BannerAdLoader
     * branch.
     */
    override fun onADLeftApplication() {
        when (kind) {
            23 -> {
                val b = payload as GdtBannerLoader
                b.listener?.let { listener ->
                    val ext = SparseArray<Any>()
                    ext.put(-99999987, 1016)
                    ext.put(-99999985, Void::class.java)
                    listener.apply(ext)
                }
            }
            25 -> {
                AppContext.logDebug("TMe", "GdtInterstitialLoader onADLeftApplication")
                val b = payload as GdtInterstitialLoader
                b.listener?.let { listener ->
                    val ext = SparseArray<Any>()
                    ext.put(-99999987, 1016)
                    ext.put(-99999985, Void::class.java)
                    listener.apply(ext)
                }
            }
            else -> {
                AppContext.logDebug("BannerLog", "onADLeftApplication ")
                val wrapper = (payload as BannerAdLoader).wrapper
                if (wrapper != null && wrapper.interactionListener != null) {
                    val ext = SparseArray<Any>()
                    ext.put(-99999987, 60012)
                    ext.put(-99999985, Void::class.java)
                    wrapper.interactionListener.apply(ext)
                }
            }
        }
    }

    /**
     * Only interstitial loaders use this callback. It sends code 1015 without checking kind.
     */
    override fun onADOpened() {
        AppContext.logDebug("TMe", "GdtInterstitialLoader onADOpened")
        val b = payload as GdtInterstitialLoader
        b.listener?.let { listener ->
            val ext = SparseArray<Any>()
            ext.put(-99999987, 1015)
                    ext.put(-99999985, Void::class.java)
            listener.apply(ext)
        }
    }

    /**
     * Reports a successful load to the owning callback, first recording the bid price or price
     * level when the bidding mode asks for one.
     */
    override fun onADReceive() {
        when (kind) {
            23 -> {
                val b = payload as GdtBannerLoader
                val c = b.session
                // The `finished` flag makes the banner report only once, whichever of
                // `onADReceive` and `onNoAD` arrives first.
                if (!b.finished) {
                    b.finished = true
                    if (b.bannerView != null) {
                        // With client bidding, a non-positive eCPM is stored as 0.0, for example
                        // -1 becomes 0.0 and 350 becomes 350.0. With multi-level bidding, the
                        // price-level label is passed on instead.
                        if (c.callback.isClientBidding()) {
                            val cpmPrice = b.bannerView.getECPM()
                            b.setBidPrice(if (cpmPrice > 0) cpmPrice.toDouble() else 0.0)
                        } else if (c.callback.isMultiLevelBidding()) {
                            val gdtStrategyLabel = b.bannerView.getECPMLevel()
                            b.applyPriceLevel(gdtStrategyLabel)
                        }
                    }
                    c.callback.onLoaded(b, b.listener)
                }
            }
            25 -> {
                AppContext.logDebug("TMe", "GdtInterstitialLoader onADReceive")
                val b = payload as GdtInterstitialLoader
                if (b.callback.isClientBidding()) {
                    val cpmPrice = b.interstitialAd.getECPM()
                    // For interstitials only -1 is turned into 0.0. Other values, including other
                    // negatives, are stored as they are.
                    b.setBidPrice(if (cpmPrice != -1) cpmPrice.toDouble() else 0.0)
                    AppContext.logDebug("TMe", "GdtInterstitialLoader GDT_clientBidding 插屏 返回的 cpm价格：" + b.interstitialAd.getECPM())
                } else if (b.callback.isMultiLevelBidding()) {
                    val gdtStrategyLabel = b.interstitialAd.getECPMLevel()
                    b.setPriceLevel(gdtStrategyLabel)
                    AppContext.logDebug("TMe", "GdtInterstitialLoader GDT_多阶底价 插屏 返回的价格标签：" + b.interstitialAd.getECPMLevel())
                }
                // An interstitial whose pattern type is 2 is recorded as pattern 5, and any other
                // type as pattern 3.
                b.setAdPatternType(if (b.interstitialAd.adPatternType == 2) 5 else 3)
                b.callback.onLoaded(b, b.listener)
            }
            else -> {
                AppContext.logDebug("BannerLog", "onADReceive")
                val loader = payload as BannerAdLoader
                // A new wrapper is built only when a banner view exists. Otherwise the loader's
                // previous wrapper, which may be null, is sent under key 50005 with code 60008.
                if (loader.loadListener != null) {
                    val bannerView = loader.bannerView
                    if (bannerView != null) {
                        val b = BannerAdWrapper(0)
                        b.view = bannerView
                        loader.wrapper = b
                    }
                    val ext = SparseArray<Any>()
                    ext.put(-99999987, 60008)
                    ext.put(-99999985, null)
                    ext.put(50005, loader.wrapper)
                    loader.loadListener.apply(ext)
                }
            }
        }
    }

    override fun onADStatusChanged() {
    }

    /**
     * For kind 3, a failed first splash ad shows the `second` splash when the
     * `isShowSplashSecondAd` cache flag is true, and otherwise goes to the main screen. A failed
     * second ad cancels its countdown and closes the task.
     */
    override fun onError(error: String) {
        when (kind) {
            27 -> LogUtil.info(payload as String? ?: "", "showAdError:$error")
            3 -> {
                LogUtil.debug((payload as AhfwSplashActivity<*, *>).TAG, "showAdError:$error")
                if (CacheUtil.getBoolean("isShowSplashSecondAd", false)) {
                    LogUtil.debug((payload as AhfwSplashActivity<*, *>).TAG, "showSecondSplash")
                    (payload as AhfwSplashActivity<*, *>).showSplashAd("second")
                } else {
                    (payload as AhfwSplashActivity<*, *>).goMain()
                }
            }
            else -> {
                val fragment1 = payload as SplashAdFragment
                LogUtil.info(fragment1.TAG, "showSecondAdError:$error")
                fragment1.cancelCountDown()
                fragment1.activity?.finishAffinity()
            }
        }
    }

    /**
     * Kind 23 reports failure once, guarded by `finished`, and uses -1 and an empty message when
     * the error is null. Kind 25 reports 80001 for a null error and has no guard. Other kinds go
     * to BannerAdLoader.onNoAd.
     */
    override fun onNoAD(adError: AdError?) {
        when (kind) {
            23 -> {
                val b = payload as GdtBannerLoader
                if (!b.finished) {
                    b.finished = true
                    b.session.callback.onLoadFailed(
                        adError?.errorCode ?: -1, adError?.errorMsg ?: ""
                    )
                }
            }
            25 -> {
                val b = payload as GdtInterstitialLoader
                AppContext.logDebug("TMe", "GdtInterstitialLoader onNoAD")
                if (adError != null) {
                    b.callback.onLoadFailed(adError.errorCode, adError.errorMsg)
                } else {
                    b.callback.onLoadFailed(80001, "")
                }
            }
            else -> {
                AppContext.logDebug("BannerLog", "$adError")
                BannerAdLoader.onNoAd(payload as BannerAdLoader, adError)
            }
        }
    }

    override fun onRenderFail() {
    }

    override fun onRenderSuccess() {
    }

    /**
     * When an ad starts, the splash countdown is stopped so the timer cannot move on while the ad
     * is on screen. Kind 3 also sets `adStarted` on the activity.
     */
    override fun onStart() {
        when (kind) {
            27 -> LogUtil.info(payload as String? ?: "", "Adstart")
            3 -> {
                LogUtil.debug((payload as AhfwSplashActivity<*, *>).TAG, "Adstart")
                (payload as AhfwSplashActivity<*, *>).adStarted = true
                val model = (payload as AhfwSplashActivity<*, *>).viewModel
                val timer = model.countDownTimer
                timer?.cancel()
                model.countDownTimer = null
            }
            else -> {
                val fragment = payload as SplashAdFragment
                LogUtil.info(fragment.TAG, "secondAdstart")
                fragment.cancelCountDown()
            }
        }
    }

    override fun onVideoCached() {
    }

    override fun onVideoClicked() {
        (payload as GdtNativeVideoLoader).notifyClick()
    }

    override fun onVideoComplete() {
        AppContext.logDebug("TMe", "GdtFullVideoLoader onVideoComplete")
        val b = payload as GdtFullVideoLoader
        b.listener?.let { listener ->
            val ext = SparseArray<Any>()
            ext.put(-99999987, 1026)
                    ext.put(-99999985, Void::class.java)
            listener.apply(ext)
        }
    }

    override fun onVideoCompleted() {
        (payload as GdtNativeVideoLoader).notifyVideoComplete()
    }

    /**
     * Kind 22 passes the error to the native video loader, using 80004 with `error is null` when
     * none is given. The full-video branch sends code 1021 with the message under 8015 and the
     * code under 8014, but only when both a listener and an error exist.
     */
    override fun onVideoError(adError: AdError?) {
        when (kind) {
            22 -> {
                val b = payload as GdtNativeVideoLoader
                if (adError != null) {
                    b.notifyVideoError(adError.errorCode, adError.errorMsg)
                } else {
                    b.notifyVideoError(80004, "error is null")
                }
            }
            else -> {
                AppContext.logDebug("TMe", "GdtFullVideoLoader onVideoError")
                val b = payload as GdtFullVideoLoader
                if (b.listener != null && adError != null) {
                    val ext = SparseArray<Any>()
                    ext.put(-99999987, 1021)
                    ext.put(-99999985, Void::class.java)
                    ext.put(8015, adError.errorMsg)
                    ext.put(8014, adError.errorCode)
                    b.listener.apply(ext)
                }
            }
        }
    }

    override fun onVideoInit() {
        when (kind) {
        }
    }

    override fun onVideoLoaded(p0: Int) {
    }

    override fun onVideoLoading() {
        when (kind) {
        }
    }

    override fun onVideoPageClose() {
    }

    override fun onVideoPageOpen() {
    }

    /**
     * Pause and start are forwarded only for kind 22. Resume, click and completion cast `payload`
     * to GdtNativeVideoLoader without checking kind.
     */
    override fun onVideoPause() {
        when (kind) {
            22 -> {
                (payload as GdtNativeVideoLoader).notifyVideoPause()
            }
        }
    }

    override fun onVideoReady() {
    }

    override fun onVideoResume() {
        (payload as GdtNativeVideoLoader).notifyVideoResume()
    }

    override fun onVideoStart() {
        when (kind) {
            22 -> {
                (payload as GdtNativeVideoLoader).notifyVideoStart()
            }
        }
    }

    override fun onVideoStop() {
    }

    override fun pauseBtnClick() {
    }

    /**
     * The Baidu feed-video callbacks forward to the loader in `payload`. A play error carries no
     * details, so it is always reported as 80004 with `error is null`.
     */
    override fun playCompletion() {
        (payload as BaiduFeedVideoLoader).notifyPlayComplete()
    }

    override fun playError() {
        (payload as BaiduFeedVideoLoader).notifyPlayError(80004, "error is null")
    }

    override fun playPause() {
        (payload as BaiduFeedVideoLoader).notifyPlayPause()
    }

    override fun playRenderingStart() {
        (payload as BaiduFeedVideoLoader).notifyRenderStart()
    }

    override fun playResume() {
        (payload as BaiduFeedVideoLoader).notifyPlayResume()
    }

    /**
     * Writes the flag map synchronously with `commit`, so it is on disk before `reportEvent`
     * dispatches. A null payload writes nothing, and failures are swallowed.
     */
    fun saveTrackList() {
        try {
            if (payload != null) {
                TrackPrefs.get(appContext).edit()
                    .putString("", (payload as JSONObject).toString())
                    .commit()
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Skips up to `n` bytes of the stream in `payload` and returns how many were skipped. A
     * negative `n` returns 0.
     */
    @Throws(IOException::class)
    override fun skip(n: Long): Long {
        val stream = payload as InputStream
        if (n < 0L) {
            return 0L
        } else {
            var toSkip: Long = n
            while (toSkip > 0L) {
                var read = stream.skip(toSkip)
                // When `skip` makes no progress, one byte is read instead and counted as 1, so the
                // loop still ends. For example, n = 5 on a stream holding 3 bytes returns 3.
                if (read <= 0L) {
                    if (stream.read() == -1) {
                        break
                    }
                    read = 1L
                }
                toSkip -= read
            }
            return n - toSkip
        }
    }

    /**
     * The init listener is required here. A missing listener throws before anything is logged,
     * while `success` skips a missing listener.
     */
    fun onInitFail(code: Int, msg: String?) {
        // Kind 26: the payload is the AdSdkManager whose init listener goes on with the start-up.
        val ttinitCallBack =
            (payload as app.ads.AdSdkManager).initListener ?: throw UninitializedPropertyAccessException("ttinitCallBack")
        LogUtil.info("InitConfig", "adConfig_error")
        // Failure starts ad requests with argument 3, where success passes 1. The listener decides
        // what each value means.
        ttinitCallBack.startAdRequest(3)
        LogUtil.info("TTAdManagerHolder", "fail2:  code = $code msg = $msg")
    }

    /** Kind 26: the ad SDK started; the start-up goes on through the manager's init listener. */
    override fun success() {
        LogUtil.info("TTAdManagerHolder", "success")
        (payload as app.ads.AdSdkManager).initListener?.startAdRequest(1)
    }

    override fun fail(code: Int, msg: String?) {
        onInitFail(code, msg)
    }

    /**
     * Passes one ad-point configuration array to the AdConfigLoader in `payload` under the method
     * name with its prefix removed. A null or empty name is ignored. Every path returns true.
     */
    fun handleAdPayload(adPoint: Any?, methodName: String?): Boolean {
        if (methodName.isNullOrEmpty()) {
            return true
        }

        val prefix = AdConfigKeys.PREFIX
        // `replaceFirst` treats the prefix as a regular expression, so regex characters in
        // AdConfigKeys.PREFIX would act as patterns.
        var actualMethodName = if (methodName.startsWith(prefix)) {
            methodName.replaceFirst(prefix.toRegex(), "")
        } else {
            methodName
        }

        actualMethodName = actualMethodName.replace("", "")
        (payload as AdConfigLoader).applyConfig(actualMethodName, adPoint as JSONArray?)

        return true
    }

    override fun onVideoReady(l: Long) {
    }

    companion object {
        /**
         * Shared context for preferences, session lookup and dispatch. It must be set before
         * `reportEvent`, `syncTrackList` or `saveTrackList` can succeed.
         */
        @JvmField
        var appContext: Context? = null

        /**
         * Queries a content provider and returns only its first row as a JSON object, with each
         * column name mapped to the string value. It returns null when the cursor is null or
         * empty, or when the query fails, and the cursor is closed on every path.
         */
        @JvmStatic
        fun queryReferrerRow(context: Context, uri: Uri, selectionArgs: Array<String>?): JSONObject? {
            var cursor: Cursor? = null
            try {
                cursor = context.contentResolver.query(uri, null, null, selectionArgs, null)
                if (cursor == null || !cursor.moveToFirst()) {
                    return null
                }

                val json = JSONObject()
                // Copies at most the first 20 columns. A failing column is logged and skipped, so
                // the rest of the row is still returned.
                val colCount = min(cursor.columnCount, 20)
                for (i in 0 until colCount) {
                    try {
                        json.put(cursor.getColumnName(i), cursor.getString(i))
                    } catch (e: Throwable) {
                        Log.w("MobclickRT", "[iReferrer] failed: ${e.message}")
                    }
                }
                return json
            } catch (se: Throwable) {
                Log.w("MobclickRT", "[iReferrer] failed: ${se.message}")
                return null
            } finally {
                try {
                    cursor?.close()
                } catch (_: Throwable) {
                }
            }
        }

        /**
         * Reports whether any installed package declares a content provider for `authority`. A
         * null authority makes `!!` throw, which is caught, so the method returns false.
         */
        @JvmStatic
        fun hasContentProvider(context: Context, authority: String?): Boolean {
            try {
                val pi = context.packageManager.resolveContentProvider(authority!!, 0)
                if (pi != null) {
                    Log.d("MobclickRT", "[iReferrer] pi: " + pi.packageName + "/" + pi.name)
                    return true
                }
            } catch (_: Throwable) {
            }
            Log.d("MobclickRT", "[iReferrer] pi: null")
            return false
        }

        /**
         * True only for a non-null key of 1 to 128 UTF-8 bytes after trimming. For example, `  ab
         * ` counts as 2 bytes, and 43 CJK characters count as 129 bytes, which is rejected.
         */
        @JvmStatic
        fun isValidKey(key: String?): Boolean {
            try {
                return key != null && key.trim().toByteArray().size > 0 && key.trim().toByteArray().size <= 128
            } catch (e: Exception) {
                return false
            }
        }

        /**
         * True when any given name equals the device brand or manufacturer, ignoring case. For
         * example, `xiaomi` matches `Xiaomi`.
         */
        @JvmStatic
        fun matchesBrandOrManufacturer(vararg brands: String): Boolean {
            val phoneBrand = Build.BRAND
            val manufacturer = Build.MANUFACTURER
            for (brand in brands) {
                if (brand.equals(phoneBrand, ignoreCase = true) || brand.equals(
                        manufacturer,
                        ignoreCase = true
                    )
                ) {
                    return true
                }
            }
            return false
        }

        /**
         * A null value passes. Otherwise the trimmed value must be at most 256 UTF-8 bytes.
         */
        @JvmStatic
        fun isValueWithinLimit(value: String?): Boolean {
            try {
                return value == null || value.trim().toByteArray().size <= 256
            } catch (e: Exception) {
                return false
            }
        }

        /**
         * Rejects an empty map, any key failing `isValidKey`, and any null value. String values
         * are limited to 1024 trimmed bytes under the link and URL keys and 256 bytes elsewhere.
         * Non-String values are not length-checked here.
         */
        @JvmStatic
        fun allValuesValid(hashMap: HashMap<*, *>?): Boolean {
            try {
                if (hashMap!!.isEmpty()) {
                    return false
                }

                for ((key, value) in hashMap) {
                    if (!isValidKey(key as String?)) {
                        return false
                    }

                    if (value == null) {
                        return false
                    }

                    if (value is String) {
                        if ("_\$!link" == key) {
                            val linkStr = value.toString()
                            val isValid = try {
                                linkStr.trim().toByteArray().size <= 1024
                            } catch (e: Exception) {
                                false
                            }

                            if (!isValid) return false
                        } else if ("_\$!url" == key) {
                            val urlStr = value.toString()
                            val isValid = try {
                                urlStr.trim().toByteArray().size <= 1024
                            } catch (e: Exception) {
                                false
                            }

                            if (!isValid) return false
                        } else {
                            if (!isValueWithinLimit(value.toString())) {
                                return false
                            }
                        }
                    }
                }
                return true
            } catch (e: Exception) {
                return true
            }
        }

        /**
         * Asks a content provider's `read_channel` method, passing this app's package name. Each
         * non-null value in the returned bundle is copied as a string. It returns null when the
         * provider is absent, the result is empty, or the call fails.
         */
        @JvmStatic
        fun readChannelInfo(context: Context): JSONObject? {
            try {
                val uri = Uri.parse(String(byteArrayOf()))
                if (!hasContentProvider(context, uri.authority)) {
                    return null
                }

                val extras = Bundle()
                extras.putString("package_name", context.packageName)
                val resultBundle = context.contentResolver.call(uri, "read_channel", null, extras)

                if (resultBundle == null || resultBundle.isEmpty) {
                    return null
                }

                val json = JSONObject()
                for (key in resultBundle.keySet()) {
                    val value = resultBundle.get(key)
                    if (value != null) {
                        json.put(key, value.toString())
                    }
                }
                return json
            } catch (th: Throwable) {
                Log.w("MobclickRT", "[iReferrer] failed: ${th.message}")
                return null
            }
        }

        /**
         * Works like `readChannelInfo`, but calls the provider's `getTrackInfo` method with no
         * extras.
         */
        @JvmStatic
        fun readTrackInfo(context: Context): JSONObject? {
            try {
                val uri = Uri.parse(String(byteArrayOf()))
                if (!hasContentProvider(context, uri.authority)) {
                    return null
                }

                val resultBundle = context.contentResolver.call(uri, "getTrackInfo", null, null)
                if (resultBundle == null || resultBundle.isEmpty) {
                    return null
                }

                val json = JSONObject()
                for (key in resultBundle.keySet()) {
                    val value = resultBundle.get(key)
                    if (value != null) {
                        json.put(key, value.toString())
                    }
                }
                return json
            } catch (th: Throwable) {
                Log.w("MobclickRT", "[iReferrer] failed: ${th.message}")
                return null
            }
        }
    }

    /**
     * General form: the caller supplies the payload that matches `kind`.
     */
    constructor(kind: Int, payload: Any?) {
        this.kind = kind
        this.payload = payload
    }

    // Left out: the (HeaderBuilder) and (Context) forms: Glide's lazy-header builder keeps its
    // headers private and its context data source has no public form; nothing creates them.

    constructor(kind: Int, flag: Boolean) {
        // Sets only `kind`, so `payload` stays null until it is assigned.
        this.kind = kind
    }

    /**
     * Kind 20 gets an empty ArrayDeque for `recycleBuffer`. Any other kind gets a data-URL stream
     * factory, which `build(factory)` uses for kind 12.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            20 -> payload = ArrayDeque<Any?>(0)
            else -> payload = DataUrlLoader.StreamFactory<Uri>()
        }
    }

}
