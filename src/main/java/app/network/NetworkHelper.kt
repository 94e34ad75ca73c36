package app.network

import L1.p
import O2.y_2
import T.h_2
import T.k
import V.F
import android.content.Context
import android.database.Cursor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import androidx.fragment.app.FragmentActivity
import c0.C_2
import c0.D_2
import com.baidu.mobads.sdk.api.BiddingListener
import com.bumptech.glide.load.resource.gif.GifDrawable
import api.NetworkLogger
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import logger.AppLogger
import okhttp3.Protocol
import okio.Buffer
import q0.c_2
import q3.i_2

// kind selects which behaviour I(), g(), a(Context) and onBiddingResult provide
class NetworkHelper(@JvmField val kind: Int) : p, y_2, T.f, c_2, V1.a_2, V1.b, D_2, BiddingListener, k, i0.f, q0.f {

    /**
     * The dependency is not stored; this constructor always yields kind 19.
     */
    constructor(dependency: P2.d) : this(19)

    companion object {
        @JvmField
        var instance: NetworkHelper? = null

        @JvmStatic
        fun getInstance(): NetworkHelper {
            // Checked again inside the lock so that threads racing past the first check still
            // create only one instance, always with kind 0.
            if (instance == null) {
                synchronized(NetworkHelper::class.java) {
                    if (instance == null) {
                        instance = NetworkHelper(0)
                    }
                }
            }
            return instance!!
        }

        @JvmStatic
        fun toProtocolNames(protocols: List<Protocol>): ArrayList<String> {
            val data = ArrayList<Protocol>()
            // HTTP_1_0 is dropped and the order of the rest is kept, e.g. [HTTP_1_0, HTTP_1_1,
            // HTTP_2] gives ["http/1.1", "h2"].
            for (protocol in protocols) {
                if (protocol === Protocol.HTTP_1_0) {
                    continue
                }
                data.add(protocol)
            }

            val protocolNames = ArrayList<String>(data.size)
            for (protocol in data) {
                protocolNames.add(protocol.toString())
            }
            return protocolNames
        }

        @JvmStatic
        @Throws(EOFException::class)
        fun encodeProtocols(protocols: List<Protocol>): ByteArray {
            val buffer = Buffer()
            val protocolNames = toProtocolNames(protocols)
            // Each name is written as one length byte followed by its UTF-8 bytes, e.g. "h2"
            // becomes 0x02 'h' '2'. Only the low 8 bits of the length are written, so a name must
            // stay under 256 bytes. An empty list gives an empty array.
            for (protocolName in protocolNames) {
                buffer.writeByte(protocolName.length)
                buffer.writeUtf8(protocolName)
            }
            return buffer.readByteArray()
        }
    }

    fun logHttpMessage(message: String) {
        // The first matching prefix wins, so the order of these branches decides where each line
        // goes.
        when {
            message.startsWith("--> POST") -> {
                // The substring offset is the prefix length. For GET and PUT the offset is 8
                // against a 7-character prefix, so the following space is dropped too. For DELETE
                // a leading space is kept.
                AppLogger.debug("NetworkLog", "🟡 POST 请求: ${message.substring(8)}")
            }
            message.startsWith("--> GET") -> {
                AppLogger.debug("NetworkLog", "🔵 GET 请求: ${message.substring(8)}")
            }
            message.startsWith("--> PUT") -> {
                AppLogger.debug("NetworkLog", "🟠 PUT 请求: ${message.substring(8)}")
            }
            message.startsWith("--> DELETE") -> {
                AppLogger.debug("NetworkLog", "🔴 DELETE 请求: ${message.substring(10)}")
            }
            message.startsWith("Content-Type:") -> {
                AppLogger.printLog(Log.VERBOSE, "📄 $message", "NetworkLog")
            }
            message.startsWith("Content-Length:") -> {
                AppLogger.printLog(Log.VERBOSE, "📏 $message", "NetworkLog")
            }
            message.startsWith("Authorization:") -> {
                // Only the first 20 characters are logged, so most of the header value never
                // reaches the log.
                AppLogger.printLog(Log.VERBOSE, "🔐 ${message.take(20)}...", "NetworkLog")
            }
            message.startsWith("{") || message.startsWith("[") -> {
                // 对于JSON内容，使用NetworkLogger处理
                NetworkLogger.logBody("请求参数", message)
            }
            message.startsWith("Form") -> {
                AppLogger.info("NetworkLog", "📋 $message")
            }
            message.startsWith("<--") -> {
                // "200" is tested before "4" and "5", so a success line is logged as success even
                // when other digits appear in it.
                if (message.contains("200")) {
                    AppLogger.debug("NetworkLog", "✅ 请求成功: $message")
                } else if (message.contains("4")) {
                    AppLogger.printLog(Log.WARN, "❌ 客户端错误: $message", "NetworkLog")
                } else if (message.contains("5")) {
                    AppLogger.error("NetworkLog", "🚨 服务器错误: $message")
                } else {
                    AppLogger.debug("NetworkLog", "📡 响应: $message")
                }
            }
            // 不输出
            message.startsWith("Response Body:") -> {}
            else -> {
                // Unlike the earlier JSON branch, this one trims first, so indented JSON still
                // goes to NetworkLogger.
                if (!message.trim().startsWith("{") && !message.trim().startsWith("[")) {
                    AppLogger.info("NetworkLog", message)
                } else {
                    // JSON响应使用NetworkLogger处理
                    NetworkLogger.logBody("响应数据", message.trim())
                }
            }
        }
    }

    fun logInitError(message: String) {
        AppLogger.debug("InitConfig", "error:" + message)
    }

    override fun A(): Int = 3

    override fun B(): Int = 13

    override fun C(): Int = 32

    override fun D(): Int = 16

    override fun E(): Int = 34

    override fun F(): Int = 7

    override fun G(): Int = 5

    override fun H(): Int = 36

    override fun I(): Any {
        return when (kind) {
            2 -> L1.o()
            else -> ArrayList<Any?>()
        }
    }

    override fun J(resource: Any?, file: File?, options: h_2?): Boolean {
        // The resource must wrap a GifDrawable, or this throws ClassCastException instead of
        // returning false.
        val drawable = (resource as F).get() as GifDrawable
        return try {
            // A read-only view is written, so the drawable's own buffer is not changed.
            p0.b.d(drawable.a.a.a.d.asReadOnlyBuffer(), file)
            true
        } catch (e: IOException) {
            // A failed write is only logged when WARN is loggable for the tag, and it is reported
            // to the caller as false.
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
    }

    override fun K(): Int = 29

    override fun L(): Int = 41

    override fun M(): Int = 48

    override fun N(): Int = 35

    override fun O(options: h_2?): Int = 1

    override fun P(): Int = 24

    override fun Q(): Int = 17

    override fun R(): Int = 37

    override fun S(): Int = 27

    override fun T(): Int = 31

    override fun U(): Int = 25

    override fun V(extractor: MediaExtractor, data: Any?) {
        // The data must be a ByteBuffer, otherwise this throws ClassCastException.
        val buffer = data as ByteBuffer
        extractor.setDataSource(C_2(buffer))
    }

    override fun W(): Int = 46

    override fun X(): Int = 0

    override fun Y(): Int = 30

    override fun a(keyBytes: ByteArray?, value: Any?, digest: MessageDigest?) {}

    override fun a0(): Int = 2

    override fun b(): Int = 38

    override fun b0(): Int = 43

    override fun c(): Int = 23

    override fun c0(): Int = 10

    override fun d(): Int = 42

    override fun d0(): Int = 49

    override fun e(): Int = 28

    override fun e0(): Int = 11

    override fun f(): Int = 26

    override fun g(): Any {
        return when (kind) {
            7 -> V.E()
            else -> try {
                // Every Java platform must provide SHA-256, so this rethrow is not expected to
                // happen in practice.
                X.h_2(MessageDigest.getInstance("SHA-256"))
            } catch (e: NoSuchAlgorithmException) {
                throw RuntimeException(e)
            }
        }
    }

    override fun g0(): Int = 15

    override fun h(): Int = 22

    override fun h0(): Int = 39

    override fun i(): Int = 53

    override fun i0(): Int = 19

    override fun j(activity: FragmentActivity?) {}

    override fun j0(): Int = 54

    override fun k(): Int = 33

    override fun k0(): Int = 44

    override fun l(): Int = 50

    override fun l0(retriever: MediaMetadataRetriever, data: Any?) {
        val buffer = data as ByteBuffer
        retriever.setDataSource(C_2(buffer))
    }

    override fun m(): Int = 6

    override fun m0(): Int = 52

    override fun n0(): Int = 12

    override fun o(): Int = 18

    override fun o0(): Int = 9

    override fun onBiddingResult(result: Boolean, message: String?, extras: HashMap<String, Any>?) {
        // Every kind makes the same call.
        when (kind) {
            11 -> androidx.fragment.app.a_2.v("baidu-onBiddingResult-win: ", "msg: ", message, result)
            12 -> androidx.fragment.app.a_2.v("baidu-onBiddingResult-win: ", "msg: ", message, result)
            13 -> androidx.fragment.app.a_2.v("baidu-onBiddingResult-win: ", "msg: ", message, result)
            14 -> androidx.fragment.app.a_2.v("baidu-onBiddingResult-win: ", "msg: ", message, result)
            else -> androidx.fragment.app.a_2.v("baidu-onBiddingResult-win: ", "msg: ", message, result)
        }
    }

    override fun p(): Int = 55

    override fun p0(): Int = 51

    override fun q(): Int = 45

    override fun q0(): Int = 8

    override fun r(): Int = 21

    override fun s(): Int = 56

    override fun t(): Int = 14

    override fun u(): Int = 1

    override fun v(): Int = 20

    override fun w(): Int = 40

    override fun x(value: Any?) {}

    override fun y(): Int = 47

    override fun z(): Int = 4

    override fun a(context: Context?): String? {
        var result: String? = null
        when (kind) {
            4 -> {
                if (context != null) {
                    var application: Context?
                    try {
                        // ActivityThread.currentApplication() 通过反射获取
                        if (i_2.f == null) {
                            i_2.f = Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            i_2.f.isAccessible = true
                        }
                        application = i_2.f.invoke(null) as Context?
                    } catch (e: Exception) {
                        Log.e("OpenIdHelper", "ActivityThread:currentApplication --> " + e.toString())
                        application = null
                    }
                    if (application != null && w4.c_2.b().c(application, false)) {
                        val helper = w4.c_2.b()
                        val appContext = context.applicationContext
                        val cache = helper.b as w4.a_2
                        // 缓存未过期时直接返回
                        if (cache.a > System.currentTimeMillis()) {
                            result = cache.b
                        } else if (helper.c(appContext, true)) {
                            val uri = Uri.parse("content://com.meizu.flyme.openidsdk/")
                            var cursor: Cursor? = null
                            try {
                                // cache.c is passed as the only selection argument.
                                cursor = appContext.contentResolver.query(uri, null, null, arrayOf(cache.c), null)
                                if (cursor != null) {
                                    val parsed = w4.c_2.a(cursor)
                                    result = parsed.a as String?
                                    cache.b = result
                                    cache.a = parsed.c
                                    // Any code other than 1000 calls helper.d and then checks
                                    // support again. The value just stored is still returned.
                                    if (parsed.b != 1000) {
                                        helper.d(appContext)
                                        if (!helper.c(appContext, false)) {
                                            val forced = helper.c(appContext, true)
                                            "not support, forceQuery isSupported: ".plus(forced.toString())
                                        }
                                    }
                                } else if (helper.c(appContext, false)) {
                                    val forced = helper.c(appContext, true)
                                    "forceQuery isSupported : ".plus(forced.toString())
                                }
                            } catch (e: Exception) {
                                e.message
                            } finally {
                                // The cursor is closed on every path, including when parsing
                                // throws.
                                cursor?.close()
                            }
                        }
                    }
                }
            }
            else -> {
                // Both x4.a_2.b and x4.a_2.a must be set before the reflective call is tried. A
                // null or failed invocation leaves the result null.
                if (context != null && x4.a_2.b != null && x4.a_2.a != null) {
                    val method = x4.a_2.c
                    val provider = x4.a_2.a
                    if (provider != null && method != null) {
                        try {
                            val value = method.invoke(provider, context)
                            if (value != null) {
                                result = value as String
                            }
                        } catch (e: Exception) {
                            Log.e("IdentifierManager", "invoke exception!", e)
                        }
                    }
                }
            }
        }
        return result
    }
}
