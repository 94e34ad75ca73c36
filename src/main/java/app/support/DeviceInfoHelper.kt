package app.support

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.ParcelFileDescriptor
import android.util.Log
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.analytics.AppContext
import app.util.AhfwLogger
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
class DeviceInfoHelper(val variant: Int) : ObjectConstructor<Any>, NativeExpressMediaListener {

    companion object {
        @JvmField
        var instance: DeviceInfoHelper? = null

        @JvmStatic
        fun getInstance(): DeviceInfoHelper {
            // instance is a public var, so after it is cleared the next call builds a fresh
            // variant 0.
            if (instance == null) {
                // The second null check inside the lock keeps concurrent first callers from
                // creating two instances.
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

        @JvmStatic
        fun hasMediaPermission(mediaType: Int, context: Context): Boolean {
            // From API 33 storage access is split per media type: 1 is images, 2 is video, 3 is
            // audio, and any other type needs both images and video.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return when (mediaType) {
                    1 -> hasAllPermissions(context, arrayOf(Manifest.permission.READ_MEDIA_IMAGES))
                    2 -> hasAllPermissions(context, arrayOf(Manifest.permission.READ_MEDIA_VIDEO))
                    3 -> hasAllPermissions(context, arrayOf(Manifest.permission.READ_MEDIA_AUDIO))
                    else -> hasAllPermissions(context, arrayOf(Manifest.permission.READ_MEDIA_IMAGES)) &&
                            hasAllPermissions(context, arrayOf(Manifest.permission.READ_MEDIA_VIDEO))
                }
            } else {
                // Below API 33 one storage permission covers every media type.
                return hasAllPermissions(context, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
            }
        }

        @JvmStatic
        fun hasAllPermissions(context: Context, permissions: Array<String>): Boolean {
            // An empty array returns true.
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(context.applicationContext, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun requestMediaPermissions(fr: PictureCommonFragment, groups: Array<String>?, onPermission: PermissionResultCallback) {
            val groupList = ArrayList<Array<String>?>()
            // A null groups array throws in the loop below unless the activity is already gone.
            groupList.add(groups)
            // Returns without calling onPermission, so the caller gets no answer when the activity
            // is gone.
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
                // Stored on the fragment before the request; onGranted is not called here when
                // anything is missing.
                fr.setPermissionsResultAction(onPermission)
                val requested = missing.toTypedArray()
                // Request code 10086 is passed to both calls so the two requests share one code.
                fr.requestPermissions(requested, 10086)
                ActivityCompat.requestPermissions(activity!!, requested, 10086)
                return
            }
            // Runs synchronously when every permission is already held or groups is empty.
            onPermission.onGranted()
        }

        @JvmStatic
        fun getNetworkType(context: Context): String {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // No active network or no capabilities gives "unknown".
            val network = cm.activeNetwork ?: return "unknown"
            val caps = cm.getNetworkCapabilities(network) ?: return "unknown"
            return when {
                // Wifi is tested first, so a network with both wifi and cellular transports
                // reports "wifi".
                caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
                caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
                caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
                else -> "unknown"
            }
        }
    }

    /**
     * Each getKind method returns the number in its own name.
     */
    fun getKind31(): Int = 31
    fun getKind1(): Int = 1
    fun getKind2(): Int = 2
    fun getKind3(): Int = 3
    fun getKind4(): Int = 4
    fun getKind5(): Int = 5
    fun getKind6(): Int = 6
    fun getKind7(): Int = 7
    fun getKind8(): Int = 8
    fun getKind9(): Int = 9
    fun getKind10(): Int = 10
    fun getKind11(): Int = 11
    fun getKind0(): Int = 0
    fun getKind12(): Int = 12
    fun getKind13(): Int = 13
    fun getKind14(): Int = 14
    fun getKind15(): Int = 15
    fun getKind16(): Int = 16
    fun getKind17(): Int = 17
    fun getKind18(): Int = 18
    fun getKind19(): Int = 19
    fun getKind20(): Int = 20
    fun getKind21(): Int = 21
    fun getKind22(): Int = 22
    fun getKind23(): Int = 23
    fun getKind24(): Int = 24
    fun getKind25(): Int = 25
    fun getKind26(): Int = 26
    fun getKind27(): Int = 27
    fun getKind28(): Int = 28
    fun getKind29(): Int = 29
    fun getKind30(): Int = 30
    fun getKind32(): Int = 32
    fun getKind33(): Int = 33
    fun getKind34(): Int = 34
    fun getKind35(): Int = 35
    fun getKind36(): Int = 36
    fun getKind37(): Int = 37
    fun getKind38(): Int = 38
    fun getKind39(): Int = 39
    fun getKind40(): Int = 40
    fun getKind41(): Int = 41
    fun getKind42(): Int = 42
    fun getKind43(): Int = 43
    fun getKind44(): Int = 44
    fun getKind45(): Int = 45

    @Throws(IOException::class)
    fun setExtractorSource(extractor: MediaExtractor, source: Any) {
        // source must be a ParcelFileDescriptor; any other type throws ClassCastException.
        extractor.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
    }

    fun setRetrieverSource(retriever: MediaMetadataRetriever, source: Any) {
        // Same rule as setExtractorSource: source must be a ParcelFileDescriptor.
        retriever.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
    }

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

    fun onResetAndTransfer() {}
    /**
     * Each call returns a new collection: variant 2 gives a TreeMap, whose keys must be mutually
     * comparable, and every other variant gives an insertion-ordered LinkedHashSet.
     */
    override fun construct(): Any = when (variant) {
        2 -> TreeMap<Any, Any>()
        else -> LinkedHashSet<Any>()
    }

    fun logSecure(message: String?) {
        // A null message is logged as "null".
        AhfwLogger.info("SecureUtil", message.toString())
    }

    /**
     * Reads the delivered domain from a JSON response and caches it in memory
     * and in the shared preferences.
     */
    fun handleResponse(response: String?) {
        // A null or empty response leaves the cached domain unchanged.
        if (!TextUtils.isEmpty(response)) {
            try {
                val json = JSONObject(response)
                // Only Status 0 with an Answer key is accepted; a non-numeric Status throws and is
                // swallowed below.
                if (json.has("Status") && json.getInt("Status") == 0 && json.has("Answer")) {
                    val answer = json.optString("Answer")
                    var ip = ""
                    // A blank Answer keeps the previous domain.
                    if (!TextUtils.isEmpty(answer)) {
                        if (json.has("ip")) {
                            ip = json.optString("ip")
                        }
                        Log.i("MobclickRT", "--->>> domain\u4e0b\u53d1\u7ed3\u679c\uff1a" + answer)
                        if (!TextUtils.isEmpty(ip)) {
                            Log.i("MobclickRT",
                                "--->>> \u5bf9\u5e94domain\u4e0b\u53d1\u8bf7\u6c42ip\uff1a" + ip)
                        }
                        // Memory is updated first, so when no preferences are available the domain
                        // lives only in memory.
                        cacheDomain = answer
                        val preferences = AppContext.getContext()?.getSharedPreferences("umeng_general_config", Context.MODE_PRIVATE)
                        if (preferences != null) {
                            // commit writes synchronously; its result is not checked.
                            preferences.edit().putString("cache_domain", cacheDomain).commit()
                        }
                    }
                }
            } catch (ignored: Throwable) {}
        }
    }
}
