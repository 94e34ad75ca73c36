/*
 * Writes Android log lines only while the enabled flag is on, always under an "AhfwLog-" prefixed
 * tag. Any message longer than 3500 characters is split into consecutive chunks of at most that
 * size.
 */
package app.util

import android.util.Log
import device.DeviceInfo

/*****
 * @Description：日志输出
 ****/
object AhfwLogger {
    /**
     * Volatile, so a change made on one thread is seen by logging calls on other threads. It
     * starts from DeviceInfo.isDebug.
     */
    @Volatile
    var enabled: Boolean = DeviceInfo.isDebug

    @JvmStatic
    fun info(tag: String, message: String?) {
        printLog(Log.INFO, tag, message)
    }
    @JvmStatic
    fun error(message: String?, tag: String) {
        printLog(Log.ERROR, tag, message)
    }
    @JvmStatic
    fun debug(tag: String, message: String?) {
        printLog(Log.DEBUG, tag, message)
    }

    @JvmStatic
    fun printLog(recordIndex: Int, tag: String, message: String?) {
        if (!enabled) {
            return
        }
        // An empty tag falls back to AhfwLog, which makes the final tag AhfwLog-AhfwLog.
        val tag2: String = tag.takeIf { it.isNotEmpty() } ?: "AhfwLog"

        // A null or empty message becomes an empty string, which still prints as one empty log
        // line.
        val logMessage = StringBuilder().apply {
            if (!message.isNullOrEmpty()) {
                append(message)
            }
        }.toString()

        if (logMessage.length <= 3500) {
            Log.println(recordIndex, "AhfwLog-$tag2", logMessage)
            return
        }
        // 分段打印大日志
        var start = 0
        val length = logMessage.length

        while (start < length) {
            // Example: an 8000-character message prints characters 0–3500, then 3500–7000, then
            // 7000–8000.
            val end = minOf(start + 3500, length)
            val segment = logMessage.substring(start, end)

            Log.println(recordIndex, "AhfwLog-$tag2", segment)
            start = end
        }
    }

}
