package app.util

/**
 * The one logging facade behind the names AppLogger and LogUtil: each call goes to AhfwLogger,
 * so the same debug switch gates it. Arguments are (tag, message) as the callers pass them.
 */
object AppLogger {
    @JvmStatic
    fun debug(tag: String, message: String?) = AhfwLogger.debug(tag, message)

    @JvmStatic
    fun info(tag: String, message: String?) = AhfwLogger.info(tag, message)

    @JvmStatic
    fun error(tag: String, message: String?) = AhfwLogger.printLog(android.util.Log.ERROR, tag, message)

    @JvmStatic
    fun printLog(priority: Int, tag: String, message: String?) = AhfwLogger.printLog(priority, tag, message)

    @JvmStatic
    fun log(priority: Int, tag: String, message: String?) = AhfwLogger.printLog(priority, tag, message)
}
