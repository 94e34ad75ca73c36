/*
 * Keeps a process-wide application Context, a debug-log switch and the state that stops repeated
 * toasts. init sets the context once, from a passed Context or else from ApiClient.app, and
 * getContext retries that fallback lazily. showToast reads and writes the toast fields from the
 * caller's thread and from posts to the main thread. getOrPutAtomic is a lock-free get-or-insert
 * helper on an AtomicReference.
 */
package app.analytics

import android.content.Context
import android.net.Uri
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import android.os.Handler
import api.ApiClient
import app.network.NetworkHelper
import serialization.SerializerDescriptor
import util.trie.Node
import java.io.InputStream
import java.util.concurrent.atomic.AtomicReference

/**
 * 应用上下文及通用工具
 */
object AppContext {
    @Volatile
    var appContext: Context? = null

    /** 调试日志开关，默认关闭。 */
    @JvmField
    var debugEnabled: Boolean = false

    var lastToastMessage: String? = null
    var lastToastTime = 0L


    /**
     * Reads the current Node and returns any value already stored under key. Otherwise it builds a
     * new Node with put and swaps it in with compareAndSet. If another thread swapped first, the
     * loop reads again, and a value that thread stored for the same key wins over this one.
     */
    fun AtomicReference<Node>.getOrPutAtomic(
        key: SerializerDescriptor,
        defaultValue: () -> Any
    ): Any {
        var newValue: Any? = null
        while (true) {
            val currentMap = get()
            val currentValue = currentMap[key]

            if (currentValue != null) {
                // 值已存在，直接返回
                return currentValue
            }

            // 值不存在，准备新值
            val valueToPut = newValue ?: defaultValue().also { newValue = it }
            val newMap = currentMap.put(key, valueToPut)
            if (compareAndSet(currentMap, newMap)) {
                return valueToPut
            }
        }
    }

    // Left out: getDefaultHosts(), three default hosts that the analytics SDK keeps hidden behind
    // its string decoder (app.network.HostResolver, in no file): no decoder is written for hidden
    // strings, and nothing calls it.

    /** Same as init(context): keeps the application context once. */
    @JvmStatic
    fun attach(context: Context?) = init(context)

    @JvmStatic
    fun getContext(): Context? {
        // Only the ApiClient.app fallback can apply here, so the result may still be null.
        if (appContext == null) {
            init(null)
        }
        return appContext
    }

    /**
     * 打开 Uri 对应的输入流，失败时返回 null
     */
    fun Context.openInputStream(uri: Uri): InputStream? {
        return try {
            contentResolver.openInputStream(uri)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun logDebug(tag: String, message: String) {
        if (debugEnabled) {
            Log.i(tag, message)
        }
    }

    @JvmStatic
    fun logMediation(message: String) {
        if (debugEnabled) {
            Log.i("MEDIATION_LOG", message)
        }
    }

    /**
     * 初始化上下文
     */
    @JvmStatic
    @Synchronized
    fun init(context: Context?) {
        if (appContext == null) {
            if (context != null) {
                // The application context is stored rather than the argument, so no Activity is
                // held. Once it is set, later calls change nothing.
                appContext = context.applicationContext
                return
            }
            if (ApiClient.app != null) {
                try {
                    appContext = ApiClient.app
                } catch (ignored: Throwable) {
                }
                if (appContext != null) {
                    return
                }
            }
        }
    }

    @JvmStatic
    fun showToast(context: Context, message: String) {
        val currentTime = System.currentTimeMillis()
        // Example: the same message at 0 ms and at 600 ms shows only once. At 1200 ms it shows
        // again and the window restarts from 1200.
        if (currentTime - lastToastTime < 1000L) {
            if (TextUtils.equals(message, lastToastMessage)) {
                // 显示中禁止toast
                return
            }
        } else {
            lastToastTime = currentTime
        }
        NetworkHelper.getInstance()
        val applicationContext = context.applicationContext
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
            lastToastMessage = message
            return
        }
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
            lastToastMessage = message
        }
    }
}
