package util

import app.util.MmkvStore

/** Reads of the app's key-value store under the names the ad listeners use. */
object CacheUtil {
    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = MmkvStore.getBoolean(key, defaultValue)

    /** The AdItem stored as JSON under [key], or null. */
    @JvmStatic
    fun getObject(key: String): Any? = MmkvStore.getAdItem(key)
}
