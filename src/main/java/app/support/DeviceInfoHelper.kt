/*
 * Implements many unrelated callback and factory interfaces in one class, and the constructor's
 * variant number chooses the behaviour where methods differ, such as the collection that construct
 * builds and the lookup path in getOaid. Companion helpers check and request runtime media
 * permissions, report the active network's transport, and hold process-wide state: a lazily
 * created instance, the last OAID read and the last domain taken from a JSON response.
 * handleResponse fills cacheDomain and persists it. For variant 4, getOaid fills mOaid from
 * settings or a bound service before returning it. Most interface methods are empty or return a
 * constant.
 */
package app.support

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.ParcelFileDescriptor
import android.provider.Settings
import android.util.Log
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.callback.AdIdFetcher
import app.factory.FactoryHook
import app.kinds.KindProvider
import app.lifecycle.DecodeCallback
import app.lifecycle.ListenerRegistry
import app.media.MediaInitializer
import app.analytics.AppContext
import app.support2.BinderConnection
import app.support2.HonorOaidProxy
import app.support2.HonorOaidStub
import app.support2.OaidCallback
import app.support2.OaidProvider
import app.support2.SamsungIdService
import app.support2.SamsungIdStub
import app.util.AhfwLogger
import com.baidu.mobads.sdk.api.BiddingListener
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.manager.LifecycleListener
import com.google.gson.internal.ObjectConstructor
import com.luck.picture.lib.permissions.PermissionResultCallback
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.luck.picture.lib.basic.PictureCommonFragment
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeExpressMediaListener
import com.qq.e.comm.util.AdError
import org.json.JSONObject
import java.io.IOException
import java.util.TreeMap

/**
 * Shared implementation of several callbacks; [variant] selects the behaviour
 * of the methods that differ between uses.
 */
class DeviceInfoHelper(val variant: Int) : MediaInitializer, OaidProvider, KindProvider, ObjectConstructor<Any>,
    FactoryHook, BiddingListener, ListenerRegistry, DecodeCallback, NativeExpressMediaListener {

    /**
     * The Options argument is ignored; it only selects variant 1.
     */
    constructor(options: Options) : this(1)

    /**
     * Both arguments are ignored; this overload only selects variant 19.
     */
    constructor(fetcher: AdIdFetcher, manager: FragmentManager) : this(19)

    /**
     * Forwards straight to onStart on the caller's thread, so the listener starts as soon as it is
     * registered.
     */
    override fun onLogin(listener: LifecycleListener) {
        listener.onStart()
    }

    companion object {
        /**
         * This is a public mutable field, so code outside getInstance can replace or clear it, and
         * the next getInstance call then builds a fresh variant-0 object.
         */
        @JvmField
        var instance: DeviceInfoHelper? = null

        /**
         * Uses double-checked locking on the class object: the unlocked null test skips the lock
         * once an instance exists, and the second test inside the lock stops two racing threads
         * from both creating one.
         */
        @JvmStatic
        fun getInstance(): DeviceInfoHelper {
            if (instance == null) {
                synchronized(DeviceInfoHelper::class.java) {
                    if (instance == null) {
                        instance = DeviceInfoHelper(0)
                    }
                }
            }
            return instance!!
        }

        // Last OAID read from the system settings or the Honor service
        @JvmField
        var mOaid: String? = ""

        // Domain delivered by the last parsed domain response
        @Volatile
        @JvmField
        var cacheDomain: String = ""

        /**
         * On API 33 and up, type 1 needs image access, 2 needs video and 3 needs audio, and any
         * other value needs both image and video. Below API 33, every type needs
         * READ_EXTERNAL_STORAGE. For example, type 0 on API 34 is true only when both image and
         * video permissions are granted.
         */
        @JvmStatic
        fun hasMediaPermission(mediaType: Int, context: Context): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return when (mediaType) {
                    1 -> hasAllPermissions(context, arrayOf(Manifest.permission.READ_MEDIA_IMAGES))
                    2 -> hasAllPermissions(context, arrayOf(Manifest.permission.READ_MEDIA_VIDEO))
                    3 -> hasAllPermissions(context, arrayOf(Manifest.permission.READ_MEDIA_AUDIO))
                    else -> hasAllPermissions(context, arrayOf(Manifest.permission.READ_MEDIA_IMAGES)) &&
                            hasAllPermissions(context, arrayOf(Manifest.permission.READ_MEDIA_VIDEO))
                }
            } else {
                return hasAllPermissions(context, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
            }
        }

        /**
         * Stops at the first permission that is not granted. An empty array returns true. It
         * checks through the application context, so the result does not depend on which activity
         * passes the context.
         */
        @JvmStatic
        fun hasAllPermissions(context: Context, permissions: Array<String>): Boolean {
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(context.applicationContext, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
            return true
        }

        /**
         * Collects only the permissions not yet granted. If any are missing, it stores the
         * callback on the fragment and requests them, leaving the result to that callback. If none
         * are missing, it calls onGranted at once. Nothing happens when the host activity is
         * already destroyed.
         */
        @JvmStatic
        fun requestMediaPermissions(fr: PictureCommonFragment, groups: Array<String>?, onPermission: PermissionResultCallback) {
            val groupList = ArrayList<Array<String>?>()
            groupList.add(groups)
            if (ActivityCompatHelper.isDestroy(fr.activity)) {
                return
            }
            val activity = fr.activity
            val missing = ArrayList<String>()
            for (group in groupList) {
                for (permission in group!!) {
                    if (ContextCompat.checkSelfPermission(activity!!, permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission)
                    }
                }
            }
            if (missing.size > 0) {
                fr.setPermissionsResultAction(onPermission)
                val requested = missing.toTypedArray()
                // The fragment asks once, with request code 10086; its result reaches the action
                // stored above.
                fr.requestPermissions(requested, 10086)
                return
            }
            onPermission.onGranted()
        }

        /**
         * Returns "unknown" when there is no active network or it has no capabilities. Transports
         * are tested in order, so a network reporting both Wi-Fi and cellular is reported as
         * "wifi".
         */
        @JvmStatic
        fun getNetworkType(context: Context): String {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = cm.activeNetwork ?: return "unknown"
            val caps = cm.getNetworkCapabilities(network) ?: return "unknown"
            return when {
                caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
                caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
                caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
                else -> "unknown"
            }
        }
    }

    /**
     * Each getKindN returns its own number N, and variant has no effect on them.
     */
    override fun getKind31(): Int = 31
    override fun getKind1(): Int = 1
    override fun getKind2(): Int = 2
    override fun getKind3(): Int = 3
    override fun getKind4(): Int = 4
    override fun getKind5(): Int = 5
    override fun getKind6(): Int = 6
    override fun getKind7(): Int = 7
    override fun getKind8(): Int = 8
    override fun getKind9(): Int = 9
    override fun getKind10(): Int = 10
    override fun getKind11(): Int = 11
    override fun getKind0(): Int = 0
    override fun getKind12(): Int = 12
    override fun getKind13(): Int = 13
    override fun getKind14(): Int = 14
    override fun getKind15(): Int = 15
    override fun getKind16(): Int = 16
    override fun getKind17(): Int = 17
    override fun getKind18(): Int = 18
    override fun getKind19(): Int = 19
    override fun getKind20(): Int = 20
    override fun getKind21(): Int = 21
    override fun getKind22(): Int = 22
    override fun getKind23(): Int = 23
    override fun getKind24(): Int = 24
    override fun getKind25(): Int = 25
    override fun getKind26(): Int = 26
    override fun getKind27(): Int = 27
    override fun getKind28(): Int = 28
    override fun getKind29(): Int = 29
    override fun getKind30(): Int = 30
    override fun getKind32(): Int = 32
    override fun getKind33(): Int = 33
    override fun getKind34(): Int = 34
    override fun getKind35(): Int = 35
    override fun getKind36(): Int = 36
    override fun getKind37(): Int = 37
    override fun getKind38(): Int = 38
    override fun getKind39(): Int = 39
    override fun getKind40(): Int = 40
    override fun getKind41(): Int = 41
    override fun getKind42(): Int = 42
    override fun getKind43(): Int = 43
    override fun getKind44(): Int = 44
    override fun getKind45(): Int = 45

    /**
     * Empty, so the pool and bitmap passed in are left untouched.
     */
    override fun onBitmapReady(view: BitmapPool, cached: Bitmap) {}

    /**
     * The source must be a ParcelFileDescriptor: any other type throws ClassCastException, and an
     * IOException from setDataSource reaches the caller.
     */
    @Throws(IOException::class)
    override fun setExtractorSource(extractor: MediaExtractor, source: Any) {
        extractor.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
    }

    /**
     * Every branch, including else, logs the same debug line with the win flag and message, and p2
     * is never read.
     */
    override fun onBiddingResult(p0: Boolean, p1: String?, p2: HashMap<String, Any>?) {
        when (variant) {
            12 -> Log.d("BiddingListener", "baidu-onBiddingResult-win: " + p0 + "msg: " + p1)
            13 -> Log.d("BiddingListener", "baidu-onBiddingResult-win: " + p0 + "msg: " + p1)
            14 -> Log.d("BiddingListener", "baidu-onBiddingResult-win: " + p0 + "msg: " + p1)
            15 -> Log.d("BiddingListener", "baidu-onBiddingResult-win: " + p0 + "msg: " + p1)
            else -> Log.d("BiddingListener", "baidu-onBiddingResult-win: " + p0 + "msg: " + p1)
        }
    }

    /**
     * Same cast rule as setExtractorSource: a source that is not a ParcelFileDescriptor throws
     * ClassCastException.
     */
    override fun setRetrieverSource(retriever: MediaMetadataRetriever, source: Any) {
        retriever.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
    }

    /**
     * All video ad callbacks here are empty, whatever the variant.
     */
    override fun onVideoPageOpen(view: NativeExpressADView) {}
    override fun onVideoPageClose(view: NativeExpressADView) {}
    override fun onVideoStart(view: NativeExpressADView) {}
    override fun onVideoPause(view: NativeExpressADView) {}
    override fun onVideoComplete(view: NativeExpressADView) {}
    override fun onVideoError(view: NativeExpressADView, error: AdError) {}
    override fun onVideoInit(view: NativeExpressADView) {}
    override fun onVideoLoading(view: NativeExpressADView) {}
    override fun onVideoReady(view: NativeExpressADView, durationMs: Long) {}
    override fun onVideoCached(view: NativeExpressADView) {}

    override fun onResetAndTransfer() {}
    override fun handleCallback(helper: LifecycleListener) {}
    /**
     * Variant 2 yields a TreeMap, which orders by natural key order and so needs mutually
     * comparable keys. Any other variant, including the singleton's 0, yields an insertion-ordered
     * LinkedHashSet.
     */
    override fun construct(): Any = when (variant) {
        2 -> TreeMap<Any, Any>()
        else -> LinkedHashSet<Any>()
    }

    /**
     * Calls toString on the nullable message, so a null message is logged as the text "null"
     * rather than throwing.
     */
    fun logSecure(message: String?) {
        AhfwLogger.info("SecureUtil", message.toString())
    }

    /**
     * Reads the delivered domain from a JSON response and caches it in memory
     * and in the shared preferences.
     */
    fun handleResponse(response: String?) {
        // An empty or null response is ignored. Any parse error, including a non-numeric Status,
        // is swallowed and leaves cacheDomain unchanged.
        if (!TextUtils.isEmpty(response)) {
            try {
                val json = JSONObject(response)
                // Only a response such as {"Status":0,"Answer":"x"} is accepted, and it sets
                // cacheDomain to "x". A Status of 1, or a missing Answer, changes nothing.
                if (json.has("Status") && json.getInt("Status") == 0 && json.has("Answer")) {
                    val answer = json.optString("Answer")
                    var ip = ""
                    if (!TextUtils.isEmpty(answer)) {
                        // The ip value is only logged and never stored.
                        if (json.has("ip")) {
                            ip = json.optString("ip")
                        }
                        Log.i("MobclickRT", "--->>> domain\u4e0b\u53d1\u7ed3\u679c\uff1a" + answer)
                        if (!TextUtils.isEmpty(ip)) {
                            Log.i("MobclickRT",
                                "--->>> \u5bf9\u5e94domain\u4e0b\u53d1\u8bf7\u6c42ip\uff1a" + ip)
                        }
                        cacheDomain = answer
                        // When no context is available, the domain is kept only in memory. commit
                        // writes to disk synchronously on the calling thread.
                        val preferences = AppContext.getContext()?.getSharedPreferences("umeng_general_config", Context.MODE_PRIVATE)
                        if (preferences != null) {
                            preferences.edit().putString("cache_domain", cacheDomain).commit()
                        }
                    }
                }
            } catch (ignored: Throwable) {}
        }
    }

    // Variant 4 reads the Honor OAID (settings first, then the Honor service);
    // every other variant asks the Samsung device id service.
    override fun getOaid(context: Context?): String? { return when (variant) {
        // A null context skips both lookups and returns null.
        4 -> {
            var oaid: String? = null
            if (context != null) {
                // parseBoolean returns false for a missing setting, so the settings path is tried
                // unless the limit flag is the text "true" in any case. A failure here falls
                // through to the service path.
                try {
                    if (!java.lang.Boolean.parseBoolean(
                            Settings.Secure.getString(context.contentResolver, "oaid_limit_state"))) {
                        val local = Settings.Global.getString(context.contentResolver, "oaid")
                        // A value that is empty or equals the fixed string below, ignoring case,
                        // is not used, and the service is asked instead.
                        if (!TextUtils.isEmpty(local) &&
                            !local.equals("00000000-0000-0000-0000-000000000000", true)) {
                            mOaid = local
                            return local
                        }
                    }
                } catch (ignored: Throwable) {}
                // If bindService returns false, no unbind is attempted and the result stays null.
                val conn = BinderConnection(0)
                val intent = Intent()
                intent.action = "com.hihonor.id.HnOaIdService"
                intent.`package` = "com.hihonor.id"
                if (context.bindService(intent, conn, Context.BIND_AUTO_CREATE)) {
                    try {
                        val service = HonorOaidStub.asInterface(conn.awaitBinder())
                        val cb = OaidCallback()
                        cb.attachInterface(cb, "com.hihonor.cloudservice.oaid.IOAIDCallBack")
                        (service as HonorOaidProxy).requestOaid(cb)
                        // This returns whatever mOaid holds after requestOaid, so it is still null
                        // only if an exception skipped this assignment.
                        oaid = mOaid
                    } catch (ignored: Exception) {
                    } finally {
                        // Unbinds in finally, so the connection is released even when the binder
                        // wait or the request throws.
                        context.unbindService(conn)
                    }
                }
            }
            oaid
        }
        else -> {
            // Unlike variant 4, this path requires a non-null context, and a null context throws
            // NullPointerException. It does not read or update mOaid.
            val conn = BinderConnection(2)
            val intent = Intent()
            intent.setClassName("com.samsung.android.deviceidservice",
                "com.samsung.android.deviceidservice.DeviceIdService")
            val bound = context!!.bindService(intent, conn, Context.BIND_AUTO_CREATE)
            var oaid: String? = null
            if (bound) {
                try {
                    // Any exception leaves oaid null, and the finally block still unbinds the
                    // connection.
                    oaid = (SamsungIdStub.asInterface(conn.awaitBinder()) as SamsungIdService).getOaid()
                } catch (ignored: Exception) {
                } finally {
                    context.unbindService(conn)
                }
            }
            oaid
        }
    } }
}
