/*
 * Sorts OkHttp log lines into tagged, labelled AppLogger output, builds Gson containers, logs ad
 * bidding results and reads a device identifier, with the behaviour picked by the kind value fixed
 * at construction. Logging shares one piece of state, responsePhase, which lines starting with
 * "-->" clear and lines starting with "<--" set. Because of that flag, JSON body lines are
 * labelled correctly only when the interceptor delivers lines in their natural order. The
 * companion turns a protocol list into names and into the length-prefixed byte form used for
 * protocol negotiation. J writes a GIF resource's bytes to a file, and a(Context) returns null
 * whenever any step of its lookup fails.
 */
package app.network

import O2.y_2
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.util.Log
import androidx.fragment.app.FragmentActivity
import api.NetworkLogger
import com.baidu.mobads.sdk.api.BiddingListener
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.util.ByteBufferUtil
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import java.io.File
import java.io.IOException
import java.io.EOFException
import java.security.MessageDigest
import app.util.AppLogger
import identifier.OaidReflector
import okhttp3.Protocol
import okio.Buffer
import okhttp3.logging.HttpLoggingInterceptor
import q3.i_2

// kind selects which behaviour construct(), a(Context) and onBiddingResult provide (g() is left out)
class NetworkHelper(@JvmField val kind: Int) : HttpLoggingInterceptor.Logger, ObjectConstructor<Any>, y_2, BiddingListener {

    /**
     * The dependency argument is not used, and every instance built this way gets kind 19, which
     * falls to the default branch of construct, onBiddingResult and a(Context).
     */
    constructor(dependency: P2.d) : this(19)

    companion object {
        @JvmField
        var instance: NetworkHelper? = null

        @JvmStatic
        fun getInstance(): NetworkHelper {
            // The outer check skips the lock once an instance exists, and the inner check stops
            // two threads that both saw null from each building one.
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
            for (protocol in protocols) {
                // HTTP/1.0 is dropped, so [HTTP_1_0, HTTP_2] yields only ["h2"], the name OkHttp's
                // Protocol.toString gives HTTP/2.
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
            for (protocolName in protocolNames) {
                // Each name is written as one length byte and then its UTF-8 bytes, so [HTTP_1_1,
                // HTTP_2] becomes 8, "http/1.1", 2, "h2", which is 13 bytes; the length is the
                // char count, which equals the byte count for ASCII names like these.
                buffer.writeByte(protocolName.length)
                buffer.writeUtf8(protocolName)
            }
            // readByteArray drains the whole buffer, so the array holds every name written above.
            return buffer.readByteArray()
        }
    }

    /**
     * Stays false while request lines are logged and becomes true after a "<--" status line, so
     * that JSON lines can be labelled as request parameters or response data.
     */
    private var responsePhase = false

    override fun log(message: String) {
        logHttpMessage(message)
    }

    fun logHttpMessage(message: String) {
        // The phase is updated before the when block, so a "<--" line counts as the response phase
        // while it is being classified.
        if (message.startsWith("-->")) {
            responsePhase = false
        } else if (message.startsWith("<--")) {
            responsePhase = true
        }
        when {
            message.startsWith("--> POST") -> {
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
                // "Authorization: " is 15 chars, so take(20) shows only the first 5 chars of the
                // credential.
                AppLogger.printLog(Log.VERBOSE, "🔐 ${message.take(20)}...", "NetworkLog")
            }
            message.startsWith("{") || message.startsWith("[") -> {
                // 对于JSON内容，使用NetworkLogger处理
                NetworkLogger.logBody(if (responsePhase) "响应数据" else "请求参数", message)
            }
            message.startsWith("Form") -> {
                AppLogger.info("NetworkLog", "📋 $message")
            }
            // Examples: "<-- 404 Not Found ..." gives "404" and a warning, while "<-- HTTP FAILED:
            // ..." gives "HTTP" and falls to the plain response branch.
            message.startsWith("<--") -> {
                // Only the status code at the start of the line is tested, so digits elsewhere in
                // the line do not change the outcome.
                val statusCode = message.removePrefix("<--").trim().substringBefore(" ")
                // Only an exact 200 counts as success, so 201 or 204 are logged through the last
                // branch.
                if (statusCode == "200") {
                    AppLogger.debug("NetworkLog", "✅ 请求成功: $message")
                } else if (statusCode.startsWith("4")) {
                    AppLogger.printLog(Log.WARN, "❌ 客户端错误: $message", "NetworkLog")
                } else if (statusCode.startsWith("5")) {
                    AppLogger.error("NetworkLog", "🚨 服务器错误: $message")
                } else {
                    AppLogger.debug("NetworkLog", "📡 响应: $message")
                }
            }
            // 不输出
            message.startsWith("Response Body:") -> {}
            else -> {
                // Lines such as "--> END POST" land here; a JSON line with leading whitespace also
                // lands here, because the earlier test does not trim, and it is always labelled
                // response data whatever the phase.
                if (!message.trim().startsWith("{") && !message.trim().startsWith("[")) {
                    AppLogger.info("NetworkLog", message)
                } else {
                    // JSON响应使用NetworkLogger处理
                    NetworkLogger.logBody("响应数据", message.trim())
                }
            }
        }
    }

    fun onError(message: String) {
        AppLogger.debug("InitConfig", "error:" + message)
    }

    fun A(): Int = 3

    fun B(): Int = 13

    fun C(): Int = 32

    fun D(): Int = 16

    fun E(): Int = 34

    fun F(): Int = 7

    fun G(): Int = 5

    fun H(): Int = 36

    /**
     * Kind 2 gives a LinkedTreeMap and every other kind gives an ArrayList, the empty container
     * Gson then fills.
     */
    override fun construct(): Any {
        return when (kind) {
            2 -> LinkedTreeMap<Any, Any>()
            else -> ArrayList<Any?>()
        }
    }

    // Left out: g(), Glide's pool factory (kind 7 a LockedResource, else a SafeKeyGenerator digest
    // container): both classes are package-private in Glide 4.16, and nothing in the app creates
    // those kinds.

    fun J(resource: Any?, file: File, options: Options?): Boolean {
        // A resource that is not a Resource holding a GifDrawable throws ClassCastException here,
        // outside the try.
        val drawable = (resource as Resource<*>).get() as GifDrawable
        return try {
            // asReadOnlyBuffer has its own position, so copying to the file does not move the
            // drawable's buffer.
            ByteBufferUtil.toFile(drawable.buffer.asReadOnlyBuffer(), file)
            true
        } catch (e: IOException) {
            // An IOException makes J return false, and the warning is written only when the tag is
            // loggable at WARN.
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
    }

    fun K(): Int = 29

    fun L(): Int = 41

    fun M(): Int = 48

    fun N(): Int = 35

    fun O(options: Options?): Int = 1

    fun P(): Int = 24

    fun Q(): Int = 17

    fun R(): Int = 37

    fun S(): Int = 27

    fun T(): Int = 31

    fun U(): Int = 25

    // Left out: V()/l0(), Glide's VideoDecoder ByteBuffer initializer: its MediaDataSource over a
    // ByteBuffer is private in Glide 4.16, and nothing in the app creates that kind.

    fun W(): Int = 46

    fun X(): Int = 0

    fun Y(): Int = 30

    fun a(keyBytes: ByteArray?, value: Any?, digest: MessageDigest?) {}

    fun a0(): Int = 2

    fun b(): Int = 38

    fun b0(): Int = 43

    fun c(): Int = 23

    fun c0(): Int = 10

    fun d(): Int = 42

    fun d0(): Int = 49

    fun e(): Int = 28

    fun e0(): Int = 11

    fun f(): Int = 26

    fun g0(): Int = 15

    fun h(): Int = 22

    fun h0(): Int = 39

    fun i(): Int = 53

    fun i0(): Int = 19

    fun j(activity: FragmentActivity?) {}

    fun j0(): Int = 54

    fun k(): Int = 33

    fun k0(): Int = 44

    fun l(): Int = 50

    fun m(): Int = 6

    fun m0(): Int = 52

    fun n0(): Int = 12

    fun o(): Int = 18

    fun o0(): Int = 9

    override fun onBiddingResult(result: Boolean, message: String?, extras: HashMap<String, Any>?) {
        when (kind) {
            // Every branch logs the same text, so the output does not depend on kind; result and
            // message are joined without a separator, e.g. "...-win: truemsg: ok", and extras is
            // not logged.
            11 -> Log.d("BiddingListener", "baidu-onBiddingResult-win: " + result + "msg: " + message)
            12 -> Log.d("BiddingListener", "baidu-onBiddingResult-win: " + result + "msg: " + message)
            13 -> Log.d("BiddingListener", "baidu-onBiddingResult-win: " + result + "msg: " + message)
            14 -> Log.d("BiddingListener", "baidu-onBiddingResult-win: " + result + "msg: " + message)
            else -> Log.d("BiddingListener", "baidu-onBiddingResult-win: " + result + "msg: " + message)
        }
    }

    fun p(): Int = 55

    fun p0(): Int = 51

    fun q(): Int = 45

    fun q0(): Int = 8

    fun r(): Int = 21

    fun s(): Int = 56

    fun t(): Int = 14

    fun u(): Int = 1

    fun v(): Int = 20

    fun w(): Int = 40

    fun x(value: Any?) {}

    fun y(): Int = 47

    fun z(): Int = 4

    override fun a(context: Context?): String? {
        var result: String? = null
        when (kind) {
            4 -> {
                // A null context skips the lookup, so null is returned.
                if (context != null) {
                    var application: Context?
                    try {
                        // ActivityThread.currentApplication() 通过反射获取
                        if (i_2.f == null) {
                            i_2.f = Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            i_2.f.isAccessible = true
                        }
                        // currentApplication is static, so it is invoked with a null receiver; any
                        // failure leaves application null and the method returns null.
                        application = i_2.f.invoke(null) as Context?
                    } catch (e: Exception) {
                        Log.e("OpenIdHelper", "ActivityThread:currentApplication --> " + e.toString())
                        application = null
                    }
                    // The query runs only when an application was found and c(application, false)
                    // passes; otherwise result stays null.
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
                                // cache.c is passed as the only selection argument, with no
                                // projection, selection or sort order.
                                cursor = appContext.contentResolver.query(uri, null, null, arrayOf(cache.c), null)
                                if (cursor != null) {
                                    val parsed = w4.c_2.a(cursor)
                                    // The value and its expiry, parsed.c, are cached and returned
                                    // before the status is checked, so a status other than 1000
                                    // still yields and caches the value.
                                    result = parsed.a as String?
                                    cache.b = result
                                    cache.a = parsed.c
                                    // Any status other than 1000 calls d(appContext) and then
                                    // checks support again.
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
                                // An exception from the query or parsing is swallowed, and result
                                // keeps whatever was set before the throw, which is null if the
                                // query itself failed.
                                e.message
                            } finally {
                                // The cursor is closed whether parsing succeeded or threw.
                                cursor?.close()
                            }
                        }
                    }
                }
            }
            else -> {
                // Both OaidReflector.idProviderClass and .idProvider must be set before the
                // reflective call is tried. A null or failed invocation leaves the result null.
                if (context != null && OaidReflector.idProviderClass != null && OaidReflector.idProvider != null) {
                    val method = OaidReflector.getOaidMethod
                    val provider = OaidReflector.idProvider
                    // The provider and method are read once into locals and checked, so the invoke
                    // uses exactly the non-null values that were tested.
                    if (provider != null && method != null) {
                        try {
                            val value = method.invoke(provider, context)
                            if (value != null) {
                                // A non-String return throws ClassCastException, which the catch
                                // below logs, leaving result null.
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
