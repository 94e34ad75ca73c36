/*
 * Collects static helpers used by the ad layer. One group turns content and file URIs into
 * filesystem paths and picks target files for captured media. Another copies streams, converts
 * durations, formats arrays and reads typed bid fields from loosely typed maps. The rest talks to
 * ad adapters that are plain java.util.function.Function objects: each query is a SparseArray
 * carrying a request ID and an expected return type, passed to apply. registerAdapterFactory fills
 * the shared volatile per-network factory fields, which stay null until a matching network key is
 * registered.
 */
package app.ads.support

import adapter.AdAdapter
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import app.util2.CommonUtils
import bidding.AdBidInfo
import com.lorradex.ip.ErrorReporter
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.model.AdExposureFailedReason
import com.luck.picture.lib.utils.ValueOf
import net.ralmero.Logger2
import ads.init.AdRequest
import com.luck.picture.lib.utils.DateUtils
import com.luck.picture.lib.utils.FileDirMap
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.Closeable
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import java.util.Objects
import java.util.function.Function
import java.util.regex.Pattern
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

object AdUtils {

    @Volatile
    @JvmField
    var mintegralFactory: Function<Any?, Any?>? = null

    @Volatile
    @JvmField
    var baiduFactory: Function<Any?, Any?>? = null

    @Volatile
    @JvmField
    var admobFactory: Function<Any?, Any?>? = null

    @Volatile
    @JvmField
    var xiaomiFactory: Function<Any?, Any?>? = null

    @Volatile
    @JvmField
    var ksFactory: Function<Any?, Any?>? = null

    @Volatile
    @JvmField
    var unityFactory: Function<Any?, Any?>? = null

    @Volatile
    @JvmField
    var gdtFactory: Function<Any?, Any?>? = null

    @Volatile
    @JvmField
    var sigmobFactory: Function<Any?, Any?>? = null

    @JvmStatic
    fun convertDuration(duration: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
        // TimeUnit.convert(1, source) truncates to 0 when the target unit is coarser, so the code
        // multiplies when that factor is positive and otherwise divides by the reverse factor.
        // Example: 2.5 SECONDS to MILLISECONDS gives factor 1000, so 2500.0; 2500.0 MILLISECONDS
        // to SECONDS gives factor 0, the reverse is 1000, so 2.5.
        val multi = if (targetUnit.toTimeUnit().convert(1L, sourceUnit.toTimeUnit()) > 0) targetUnit.toTimeUnit().convert(1L , sourceUnit.toTimeUnit()) else sourceUnit.toTimeUnit().convert(1L , targetUnit.toTimeUnit())
        return if (targetUnit.toTimeUnit().convert(1L, sourceUnit.toTimeUnit()) > 0) (duration * multi) else (duration / multi)
    }

    @JvmStatic
    fun convertDurationLong(duration: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
        // Unlike convertDuration this truncates, so 1500 ms becomes 1 s, and TimeUnit.convert
        // saturates at Long.MIN_VALUE or Long.MAX_VALUE instead of overflowing.
        return targetUnit.toTimeUnit().convert(duration, sourceUnit.toTimeUnit())
    }

    @JvmStatic
    fun getDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
        var cursor: Cursor? = null
        // Starts as "" so that a null cursor, an empty result or a caught IllegalArgumentException
        // all return "" rather than null; a row whose _data is null still yields null.
        var filePath: String? = ""
        val column = "_data"
        val projection = arrayOf(
                column
        )
        try {
            // Only IllegalArgumentException is caught, so the NullPointerException from a null
            // uri, and any other query failure, reaches the caller after the finally closes the
            // cursor.
            cursor = context.getContentResolver().query(uri!!, projection, selection, selectionArgs,
                    null)
            if (cursor != null && cursor.moveToFirst()) {
                val column_index = cursor.getColumnIndexOrThrow(column)
                filePath = cursor.getString(column_index)
            }
        } catch (e: IllegalArgumentException) {
            val message = String.format(Locale.getDefault(), "getDataColumn: _data - [%s]", e.message)
            Log.i("PictureFileUtils", message)
        } finally {
            cursor?.close()
        }
        return filePath
    }

    @JvmStatic
    fun getFilePathFromUri(context: Context, uri: Uri): String? {
        val appContext = context.applicationContext
        var contentUri: Uri? = null
        // DocumentProvider
        if (DocumentsContract.isDocumentUri(appContext, uri)) {
            val externalStorageDocumentExternal = "com.android.externalstorage.documents"
            if (externalStorageDocumentExternal == uri.authority) { // ExternalStorageProvider
                // Example: document ID "primary:DCIM/a.jpg" splits into "primary" and
                // "DCIM/a.jpg". On Android 10 or later the result is the app's own Pictures
                // directory plus "/DCIM/a.jpg"; on older versions it is the external storage root
                // plus that path. IDs for other volumes fall through to the final "".
                val docId = DocumentsContract.getDocumentId(uri)
                val split = Pattern.compile(":").split(docId)
                val type = split[0]
                if ("primary".equals(type, ignoreCase = true)) {
                    return if (CommonUtils.isAndroid10OrLater()) {
                        appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() + "/" + split[1]
                    } else {
                        Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                    }
                }
            } else if ("com.android.providers.downloads.documents" == uri.authority) { // DownloadsProvider
                val id = DocumentsContract.getDocumentId(uri)
                // The document ID becomes the numeric row ID, which is appended to the public
                // downloads content URI before the _data column is looked up.
                contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), ValueOf.toLong(id))
                return getDataColumn(appContext, contentUri, null, null)
            } else if ("com.android.providers.media.documents" == uri.authority) { // MediaProvider
                val docId = DocumentsContract.getDocumentId(uri)
                val split = Pattern.compile(":").split(docId)
                // Example: "image:42" selects the Images table and queries _id = "42". Any type
                // other than image, video or audio leaves contentUri null, and the method returns
                // "".
                val type = split[0]
                if ("image" == type) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else if ("video" == type) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else if ("audio" == type) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
                val selection = "_id=?"
                val selectionArgs = arrayOf(split[1])
                return if (contentUri == null) "" else getDataColumn(appContext, contentUri, selection, selectionArgs)
            }
        } else if ("content"
                        .equals(uri.scheme, ignoreCase = true)) { // MediaStore (and general)
            // URIs from that photos provider are not queried; only their last path segment is
            // returned.
            return if ("com.google.android.apps.photos.content" ==
                    uri.authority
            ) uri.lastPathSegment else getDataColumn(appContext, uri, null, null)
        } else if ("file".equals(
                        uri.scheme,
                        ignoreCase = true
                )
        ) { // File
            return uri.path
        }
        // Reached for unrecognized document authorities, non-primary storage volumes and schemes
        // other than content and file.
        return ""
    }

    /**
     * mimeType 2 names the file VID_…mp4, 3 names it AUD_…amr, and any other value names it IMG_
     * with the suffix. With no outputPath the folder is DCIM/Camera when external storage is
     * mounted, otherwise the cached directory for that type. With an outputPath, that path is the
     * folder and its parent must exist as a File, or requireNonNull throws. The file itself is
     * never created; only its directories are.
     */
    @JvmStatic
    fun createMediaFile(context: Context, fileName: String?, suffix: String?, outputPath: String?, mimeType: Int): File {
        val ctx = context.applicationContext
        val folderDir: File
        val pathFile: File
        if (TextUtils.isEmpty(outputPath)) {
            if (TextUtils.equals(Environment.MEDIA_MOUNTED, Environment.getExternalStorageState())) {
                pathFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                folderDir = File(pathFile.absolutePath + File.separator + "Camera" + File.separator)
            } else {
                // 未挂载外部存储时，按媒体类型取缓存的目录，取不到则先初始化缓存
                val cachedPath = FileDirMap.getFileDirPath(ctx, mimeType)
                pathFile = File(cachedPath)
                folderDir = File(pathFile.absolutePath + File.separator)
            }
        }
        else {
            folderDir = File(outputPath)
            pathFile = Objects.requireNonNull(folderDir.parentFile)
        }
        // mkdirs results are not checked, so a folder that cannot be created only shows up when
        // the caller writes the returned file.
        if (!pathFile.exists()) {
            pathFile.mkdirs()
        }
        if (!folderDir.exists()) {
            folderDir.mkdirs()
        }
        val isEmptyFileName = TextUtils.isEmpty(fileName)
        when (mimeType) {
            2 -> {
                // A caller-supplied fileName is used as-is, with no extension added.
                val newVideoName = if (isEmptyFileName) DateUtils.getCreateFileName("VID_") + ".mp4" else fileName
                return File(folderDir, newVideoName)
            }
            3 -> {
                val newAudioName = if (isEmptyFileName) DateUtils.getCreateFileName("AUD_") + ".amr" else fileName
                return File(folderDir, newAudioName)
            }
            else -> {
                // The suffix only matters when a name is generated, and ".jpg" is used when it is
                // empty.
                val imageSuffix = if (TextUtils.isEmpty(suffix)) ".jpg" else suffix
                val newImageName = if (isEmptyFileName) DateUtils.getCreateFileName("IMG_") + imageSuffix else fileName
                return File(folderDir, newImageName)
            }
        }
    }

    @JvmStatic
    fun <K, E> createMapSerializer(
        keySerializer: KSerializer<K?>,
        elementSerializer: KSerializer<E?>): KSerializer<Map<K?, E?>> {
        // Keys and values are nullable, so maps with null entries can be encoded and decoded.
        return MapSerializer(keySerializer, elementSerializer)
    }

    @JvmStatic
    fun <T> createListSerializer(elementSerializer: KSerializer<T>): KSerializer<List<T>> {
        return ListSerializer(elementSerializer)
    }

    /**
     * Returns false, after printing the stack trace, on any exception during the copy. Closing the
     * buffered wrappers in finally also closes the caller's input and output streams, so neither
     * can be reused afterwards.
     */
    @JvmStatic
    fun copyStream(inStream: InputStream?, outStream: OutputStream?): Boolean {
        var bis: BufferedInputStream? = null
        var bos: BufferedOutputStream? = null
        try {
            bis = BufferedInputStream(inStream)
            bos = BufferedOutputStream(outStream)
            val data = ByteArray(1024)
            var len: Int
            // Reads in 1024-byte chunks until read returns -1 at end of stream. Each chunk is
            // written to outStream itself, with the byte count from that read.
            while (bis.read(data).also { len = it } != -1) {
                outStream!!.write(data, 0, len)
            }
            outStream!!.flush()
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            closeQuietly(bis)
            closeQuietly(bos)
        }
        return true
    }

    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        // A null closeable is a no-op, and any exception from close is swallowed.
        try {
            closeable?.close()
        } catch (ignored: Exception) {

        }
    }

    @JvmStatic
    fun clearRange(elements: Array<Any?>, s: Int, end: Int) {
        var s = s
        // Nulls the half-open range from s up to end. Nothing happens when s >= end, and indices
        // outside the array throw ArrayIndexOutOfBoundsException.
        while (s < end) {
            elements[s] = null
            ++s
        }
    }

    /**
     * Example: at = [a, b, c], start 1, count 2 gives "[b, c]", and count 0 gives "[]". An element
     * identical to self prints as "(this Collection)", so a collection that contains itself does
     * not recurse into its own toString.
     */
    @JvmStatic
    fun arrayToString(at: Array<out Any?>, start: Int, count: Int, self: Collection<*>?): String {
        val sb = StringBuilder(2+3*count)
        sb.append("[")
        for (i in 0 until count) {
            if (i > 0) {
                sb.append(", ")
            }
            val t = at[start+i]
            if (t === self) {
                sb.append("(this Collection)")
            } else {
                sb.append(t)
            }
        }
        sb.append("]")
        return sb.toString()
    }


    @JvmStatic
    fun mapSdkCode(adType: Int): Int {
        // Maps adType 1 to 4 and 2 to 3; every other value maps to -1.
        return when (adType) {
            1 -> 4
            2 -> 3
            else -> -1
        }
    }

    @JvmStatic
    fun getAdnName(data: Map<String, Any>): String = data.get("adnName") as? String ?: "other"

    @JvmStatic
    fun getAdType(data: Map<String, Any>): Int = data.get("adType") as? Int ?: 2

    /**
     * bidEcpm is read only as a Double, so a boxed Integer or Long stored under that key yields 0.
     * A Double is truncated: 12.9 becomes 12.
     */
    @JvmStatic
    fun getBidEcpm(data: Map<String, Any>): Long = (data.get("bidEcpm") as? Double)?.toLong() ?: 0L

    @JvmStatic
    fun getBidEcpmAsInt(data: Map<String, Any>): Int = (data.get("bidEcpm") as? Double)?.toInt() ?: 0

    @JvmStatic
    fun getLossBidEcpm(data: Map<String, Any>): Long = (data.get("lossBidEcpm") as? Double)?.toLong() ?: 0L

    @JvmStatic
    fun getFailureCode(data: Map<String, Any>): Int = data.get("failureCode") as? Int ?: 0


    // 通过 SparseArray 传入请求 ID（-99999987）与期望的返回类型（-99999985）
    @JvmStatic
    fun parseBidInfo(bidInfoFunc: Function<Any?, Any?>?): AdBidInfo? {
        if (bidInfoFunc == null) {
            return null
        }
        val mpsData = SparseArray<Any>()
        mpsData.put(-99999987, 271021)
        mpsData.put(-99999985, Int::class.javaPrimitiveType!!)
        val bidEcpm = bidInfoFunc.apply(mpsData) as Int?
        val bidInfo = AdBidInfo()
        bidInfo.form = Collections.emptyMap<String, Any>()

        bidInfo.form = HashMap<String, Any>()
        val mpsA = SparseArray<Any>()
        mpsA.put(-99999987, 271024)
        mpsA.put(-99999985, Int::class.javaPrimitiveType!!)
        val isClose = bidInfoFunc.apply(mpsA) as Int?
        val mpsB = SparseArray<Any>()
        mpsB.put(-99999987, 271034)
        mpsB.put(-99999985, Map::class.java)
        val cacheData = bidInfoFunc.apply(mpsB) as Map<String, Any>?
        if (cacheData != null) {
            // The map returned by the adapter is copied into a new HashMap. When the adapter
            // returns null, form stays the empty HashMap set above.
            bidInfo.form = HashMap<String, Any>(cacheData as Map<String, Any>)
        }
        val mpsC = SparseArray<Any>()
        mpsC.put(-99999987, 271023)
        mpsC.put(-99999985, Int::class.javaPrimitiveType!!)
        val sdkCode = bidInfoFunc.apply(mpsC) as Int?
        val mpsD = SparseArray<Any>()
        mpsD.put(-99999987, 271029)
        mpsD.put(-99999985, Int::class.javaPrimitiveType!!)
        val showX = bidInfoFunc.apply(mpsD) as Int?
        val mpsE = SparseArray<Any>()
        mpsE.put(-99999987, 271030)
        mpsE.put(-99999985, Int::class.javaPrimitiveType!!)
        val showY = bidInfoFunc.apply(mpsE) as Int?
        val mpsF = SparseArray<Any>()
        mpsF.put(-99999987, 271031)
        mpsF.put(-99999985, Int::class.javaPrimitiveType!!)
        val showWidth = bidInfoFunc.apply(mpsF) as Int?
        val mpsG = SparseArray<Any>()
        mpsG.put(-99999987, 271025)
        mpsG.put(-99999985, Int::class.javaPrimitiveType!!)
        val showHeight = bidInfoFunc.apply(mpsG) as Int?
        val mpsH = SparseArray<Any>()
        mpsH.put(-99999987, 271026)
        mpsH.put(-99999985, Int::class.javaPrimitiveType!!)
        val upTimeRaw = bidInfoFunc.apply(mpsH) as Int?
        val mpsI = SparseArray<Any>()
        mpsI.put(-99999987, 271027)
        mpsI.put(-99999985, Int::class.javaPrimitiveType!!)
        val upTime = bidInfoFunc.apply(mpsI) as Int?
        bidInfo.cacheDuration = upTime ?: 0
        val mpsJ = SparseArray<Any>()
        mpsJ.put(-99999987, 271032)
        mpsJ.put(-99999985, Int::class.javaPrimitiveType!!)
        val priority = bidInfoFunc.apply(mpsJ) as Int?
        bidInfo.platformPriority = priority ?: 0
        val mpsK = SparseArray<Any>()
        mpsK.put(-99999987, 271033)
        mpsK.put(-99999985, Int::class.javaPrimitiveType!!)
        val expFailed = bidInfoFunc.apply(mpsK) as Int?
        val mpsL = SparseArray<Any>()
        mpsL.put(-99999987, 271022)
        mpsL.put(-99999985, Int::class.javaPrimitiveType!!)
        bidInfoFunc.apply(mpsL) as Int?
        val mpsM = SparseArray<Any>()
        mpsM.put(-99999987, 271028)
        mpsM.put(-99999985, Int::class.javaPrimitiveType!!)
        bidInfoFunc.apply(mpsM) as Int?
        val result = AdBidInfo()
        result.cacheDuration = bidInfo.cacheDuration
        result.form = bidInfo.form
        result.platformPriority = bidInfo.platformPriority
        return result
    }

    @JvmStatic
    fun invokeSetBidEcpm(adAdapter: Any?): Boolean {
        // Nothing is invoked here. The result only says whether the adapter's class exposes a
        // public setBidEcpm(long, long).
        val setBidMethod = hasPublicMethod(adAdapter, "setBidEcpm", java.lang.Long.TYPE, java.lang.Long.TYPE)
        return java.lang.Boolean.valueOf(setBidMethod)
    }

    @JvmStatic
    fun reportExposureFailed(adAdapter: Any?): Boolean {
        // Likewise only checks for a public reportAdExposureFailed(int, AdExposureFailedReason)
        // and calls nothing.
        return java.lang.Boolean.valueOf(hasPublicMethod(adAdapter, "reportAdExposureFailed", Integer.TYPE, AdExposureFailedReason::class.java))
    }

    @JvmStatic
    fun shouldUseDynamicAdapter(adId: AdAdapter?, adRequest: AdRequest?): Boolean {
        if (adId == null || adRequest == null) return false

        // The extra value must be a boxed Int equal to 1; a Long or String 1 fails the as? Int
        // cast and counts as false.
        val isDynamic = adRequest.getExtraParams() != null
                && (adRequest.getExtraParams().get("dynamic_adapter_type") as? Int) == 1
        val supportsCustomer = adId.supportsCustomer()

        val useWfDynamic = adRequest.getExtraParams() != null
                && (adRequest.getExtraParams().get("wf_dynamic_adapter_type") as? Int) == 1

        var hasNoId = false

        try {
            // The adapter's form function is asked for request 8226 as an Integer. A null form or
            // a null reply counts as 0, and 0 sets hasNoId. Any throwable from the query leaves
            // hasNoId false.
            val cacheDuration = if (adId.form != null) {
                val getDurationData = SparseArray<Any>()
                getDurationData.put(-99999987, 8226)
                getDurationData.put(-99999985, Int::class.javaObjectType)
                adId.form.apply(getDurationData) as Int? ?: 0
            }
            else 0
            hasNoId = (cacheDuration == 0)
        }
        catch (t: Throwable) {
            hasNoId = false
        }
        // True when dynamic_adapter_type is 1 and the adapter supports customer mode, or when
        // wf_dynamic_adapter_type is 1 and the 8226 query returned 0.
        return (isDynamic && supportsCustomer) || (useWfDynamic && hasNoId)
    }

    @JvmStatic
    fun isSdkVersionAtLeast(minVersion: String?): Boolean {
        // 当前快手 SDK 版本号是否不低于 minVersion
        val version = try {
            KsAdSDK.getSDKVersion()
        } catch (t: Throwable) {
            "0.0" // 获取版本失败时假定版本较低
        }
        // An empty or null minVersion yields false. Example: SDK "3.3.40" against "3.3.9" compares
        // 40 with 9 in the third segment and returns true.
        return !TextUtils.isEmpty(version)
                && !TextUtils.isEmpty(minVersion)
                && compareVersions(version, minVersion!!)>=0
    }

    /**
     * Compares dot-separated segments by their leading digits, treating missing or non-numeric
     * segments as 0. So "1.2" equals "1.2.0", and "1.10-beta" reads its second segment as 10.
     */
    private fun compareVersions(a: String, b: String): Int {
        val pa = a.split(".")
        val pb = b.split(".")
        for (i in 0 until maxOf(pa.size, pb.size)) {
            val x = pa.getOrNull(i)?.takeWhile { it.isDigit() }?.toLongOrNull() ?: 0L
            val y = pb.getOrNull(i)?.takeWhile { it.isDigit() }?.toLongOrNull() ?: 0L
            if (x != y) return x.compareTo(y)
        }
        return 0
    }


    @JvmStatic
    fun registerAdapterFactory(className: String?, adn: String?): Boolean {
        try {
            // The class must have an accessible no-arg constructor and implement Function. Its
            // reply to request 9000 must itself be a Function to count as an adapter factory.
            val clazz = Class.forName(className)
            val instance = clazz.newInstance()
            if (instance is java.util.function.Function<*, *>) {
                val factory = instance as java.util.function.Function<Any?, Any?>
                val func = SparseArray<Any>()
                func.put(-99999987, 9000)
                func.put(-99999985, Any::class.java)
                val adapter = factory.apply(func)
                if (adapter is Function<*, *>) {
                    val adapterFactory = adapter as Function<Any?, Any?>
                    // An adn value outside these eight keys stores nothing, yet the method still
                    // returns true below.
                    when (adn) {
                        "ks" -> ksFactory = adapterFactory
                        "gdt" -> gdtFactory = adapterFactory
                        "mintegral" -> mintegralFactory = adapterFactory
                        "baidu" -> baiduFactory = adapterFactory
                        "sigmob" -> sigmobFactory = adapterFactory
                        "unity" -> unityFactory = adapterFactory
                        "admob" -> admobFactory = adapterFactory
                        "xiaomi" -> xiaomiFactory = adapterFactory
                    }
                    return true
                }
            }
        }
        catch (itr: Throwable)
        {
            // Class loading, construction and apply failures are all reported through
            // ErrorReporter and give false.
            ErrorReporter.st(itr)
        }
        return false
    }

    @JvmStatic
    fun hasPublicMethod(target: Any?, methodName: String?, vararg parameterTypes: Class<*>): Boolean {
        if (target == null || TextUtils.isEmpty(methodName)) {
            return false
        }
        val clazz = target.javaClass
        return try {
            // getMethod also finds inherited public methods but needs an exact parameter type
            // match. Only NoSuchMethodException is caught and logged; a SecurityException would
            // propagate.
            clazz.getMethod(methodName, *parameterTypes)
            true
        } catch (e: NoSuchMethodException) {
            Logger2.log("-------ks_no_method --------- " + e.message)
            false
        }

    }


}
