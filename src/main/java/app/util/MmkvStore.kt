/*
 * Persists key-value data in the default MMKV instance and uses Gson for JSON. Each typed getter
 * runs a `when` on a fixed class literal, so only one branch can match. getString uses
 * decodeString, getBoolean uses decodeBool, and getInt uses decodeInt. getAdItem reads a string
 * and parses it as AdItem JSON. put dispatches on the value's runtime type. Primitives, byte
 * arrays, Parcelables and string sets are encoded natively. Lists, maps and other objects are
 * stored as JSON text, and enums by name. A null value, or an empty string given to putString,
 * removes the key. Both MMKV and Gson are created lazily on first use.
 */
package app.util

import com.fentetix.common.model.AdItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

/*****
 * @Description：数据存储工具类
 ****/
object MmkvStore {
    /*****
    * 默认存储
    * */
    val mmkvLazy = lazy {
        // Runs on the first read of mmkv. MMKV must already be initialized before any store method
        // is called.
        MMKV.defaultMMKV()
    }
    /*****
     * 数据序列化
     * */
    val gsonLazy = lazy {
        // Created once on first JSON use and then shared by every read and write in this object.
        Gson()
    }
    /*****
     * 默认存储
     * */
    @get:JvmName("mmkvValue")
    val mmkv by mmkvLazy
    /*****
     * 数据序列化
     * */
    @get:JvmName("gsonValue")
    val gson by gsonLazy

    // Callers read these through getter calls.
    @JvmStatic
    fun getMmkv(): MMKV = mmkv
    @JvmStatic
    fun getGson(): Gson = gson
    /**
     * 获取设备信息
     */
    @JvmStatic
    fun getDeviceId(): String? {
        // An absent key yields the empty-string default rather than null. Because putString
        // deletes empty values, an empty id and a missing id look the same here.
        val deviceId = getString("device_id", "")
        return deviceId
    }

    /*****
     * 类型判断
     * */
    @JvmStatic
    fun getString(key: String, defaultValue: String?): String? {
        // The subject is the constant String::class, so only the first branch runs. It calls
        // decodeString with the caller's default, and a null result also falls back to
        // defaultValue.
        return when (String::class) {
            String::class -> mmkv.decodeString(key, defaultValue) ?: defaultValue
            Int::class -> mmkv.decodeInt(key, defaultValue as? Int ?: 0) as? String ?: defaultValue
            Long::class -> mmkv.decodeLong(key, defaultValue as? Long ?: 0) as? String ?: defaultValue
            Boolean::class -> mmkv.decodeBool(key, defaultValue as? Boolean ?: false) as? String ?: defaultValue
            Float::class -> mmkv.decodeFloat(key, defaultValue as? Float ?: 0f) as? String ?: defaultValue
            Double::class -> mmkv.decodeDouble(key, defaultValue as? Double ?: 0.0) as? String ?: defaultValue
            ByteArray::class -> mmkv.decodeBytes(key, defaultValue as? ByteArray) as? String ?: defaultValue
            Set::class -> mmkv.decodeStringSet(key, defaultValue as? Set<String>) as? String ?: defaultValue
            else -> {
                val str = mmkv.decodeString(key, null)
                if (str !== null) {
                    try {
                        when (String::class){
                            List::class -> gson.fromJson<Any?>(str, (object : TypeToken<String>() {}).type) as? String ?: defaultValue
                            Map::class -> gson.fromJson<Any?>(str, (object : TypeToken<String>() {}).type) as? String ?: defaultValue
                            else -> gson.fromJson(str, String::class.java) ?: defaultValue
                        }
                    } catch (e: Exception) {
                        defaultValue
                    }
                } else {
                    defaultValue
                }
            }
        }
    }

    /**
     * Null input gives null. Malformed JSON lets Gson's parse exception reach the caller, since
     * this parse sits outside any try block.
     */
    private fun tryConvertToAdItem(
        jsonString: String?
    ): Any? {
        return if (jsonString != null) {
            gson.fromJson(jsonString, AdItem::class.java)
        } else {
            null
        }
    }
    /*****
     * 类型判断
     * */
    @JvmStatic
    fun getAdItem(key: String): Any? {
        // With String::class as the subject, result is the raw stored string, or null when the key
        // is absent.
        val result = when (String::class) {
            String::class -> mmkv.decodeString(key, null)
            Int::class -> mmkv.decodeInt(key, 0)
            Long::class -> mmkv.decodeLong(key, 0)
            Boolean::class -> mmkv.decodeBool(key, false)
            Float::class -> mmkv.decodeFloat(key, 0f)
            Double::class -> mmkv.decodeDouble(key, 0.0)
            ByteArray::class -> mmkv.decodeBytes(key, null)
            Set::class -> mmkv.decodeStringSet(key, null)
            else -> {
                val str = mmkv.decodeString(key, null)
                if (str !== null) {
                    try {
                        when (String::class) {
                            List::class -> gson.fromJson<Any?>(str, (object :
                                TypeToken<String>() {}).type) as? String
                            Map::class -> gson.fromJson<Any?>(str, (object :
                                TypeToken<String>() {}).type) as? String
                            else -> gson.fromJson(str, String::class.java)
                        }

                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
            }
        }
        // A null result yields null. A string is parsed as AdItem JSON, so a stored value that is
        // not valid JSON throws from here.
        return tryConvertToAdItem(result as? String)
    }
    @JvmStatic
    fun getBoolean(
        key: String,
        defaultValue: Boolean
    ): Boolean {
        // The subject Boolean::class selects decodeBool with the caller's default, so a missing
        // key returns defaultValue.
        val result = when (Boolean::class) {
            String::class -> mmkv.decodeString(key, null)
            Int::class -> mmkv.decodeInt(key, 0)
            Long::class -> mmkv.decodeLong(key, 0)
            Boolean::class -> mmkv.decodeBool(key, defaultValue)
            Float::class -> mmkv.decodeFloat(key, 0f)
            Double::class -> mmkv.decodeDouble(key, 0.0)
            ByteArray::class -> mmkv.decodeBytes(key, null)
            Set::class -> mmkv.decodeStringSet(key, null)
            else -> {
                val str = mmkv.decodeString(key, null)
                if (str !== null) {
                    try {
                        when (Boolean::class) {
                            List::class -> gson.fromJson<Any?>(str, (object :
                                TypeToken<Boolean>() {}).type) as? Boolean
                            Map::class -> gson.fromJson<Any?>(str, (object :
                                TypeToken<Boolean>() {}).type) as? Boolean
                            else -> gson.fromJson(str, Boolean::class.javaObjectType) ?: defaultValue
                        }
                    } catch (e: Exception) {
                        defaultValue
                    }
                } else {
                    defaultValue
                }
            }
        }
        // Any non-Boolean result would also fall back to defaultValue.
        return result as? Boolean ?: defaultValue
    }
    /*****
     * 类型判断
     * */
    @JvmStatic
    fun getInt(key: String): Int {
        // Only the decodeInt branch runs, so an absent key reads as 0 and cannot be told apart
        // from a stored 0.
        val result = when (Int::class) {
            String::class -> mmkv.decodeString(key, null)
            Int::class -> mmkv.decodeInt(key, 0)
            Long::class -> mmkv.decodeLong(key, 0)
            Boolean::class -> mmkv.decodeBool(key, false)
            Float::class -> mmkv.decodeFloat(key, 0f)
            Double::class -> mmkv.decodeDouble(key, 0.0)
            ByteArray::class -> mmkv.decodeBytes(key, null)
            Set::class -> mmkv.decodeStringSet(key, null)
            else -> {
                val str = mmkv.decodeString(key, null)
                if (str !== null) {
                    try {
                        when (Int::class) {
                            List::class -> gson.fromJson<Any?>(str, (object :
                                TypeToken<Int>() {}).type) as? Int
                            Map::class -> gson.fromJson<Any?>(str, (object :
                                TypeToken<Int>() {}).type) as? Int
                            else -> gson.fromJson(str, Int::class.javaObjectType) ?: 0
                        }
                    } catch (e: Exception) {
                        0
                    }
                } else {
                    0
                }
            }
        }
        return result as? Int ?: 0
    }

    /** Reads an Int stored with putInt or put (0 when absent). */
    @JvmStatic
    fun get(key: String): Int = getInt(key)

    /**
     * The typed put helpers all delegate to put, which picks the matching MMKV encode overload by
     * runtime type.
     */
    @JvmStatic
    fun putInt(key: String, value: Int) {
        put(key, value)
    }

    @JvmStatic
    fun putLong(key: String, value: Long) {
        put(key, value)
    }

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        put(key, value)
    }

    @JvmStatic
    fun putString(key: String, value: String?) {
        // Null and empty strings both delete the key. A later getString then returns the caller's
        // default instead of an empty string.
        if (value == null || value.isEmpty()) {
            remove(key)
        } else {
            put(key, value)
        }
    }
    
    /*****
     * 类型判断
     * */
    @JvmStatic
    fun put(key: String, value: Any?) {
        // Order matters for overlapping types. For example, an enum that implements Parcelable is
        // caught by the Parcelable branch before the Enum branch, so it is not stored by name.
        when (value) {
            // Storing null deletes the entry instead of writing a null marker.
            null -> remove(key)
            is String -> mmkv.encode(key, value)
            is Int -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            is Boolean -> mmkv.encode(key, value)
            is Float -> mmkv.encode(key, value)
            is Double -> mmkv.encode(key, value)
            is ByteArray -> mmkv.encode(key, value)
            is android.os.Parcelable -> mmkv.encode(key, value)
            is Set<*> -> {
                // Every element must be a String, otherwise require throws
                // IllegalArgumentException. An empty set passes the check and is stored as an
                // empty string set.
                require(value.all { it is String }) { "Set must contain only String elements" }
                @Suppress("UNCHECKED_CAST")
                mmkv.encode(key, value as Set<String>)
            }
            is List<*> -> {
                val gson = gson
                // Lists are stored as JSON text. Read back through getString, they return that raw
                // JSON string, not a list.
                val jsonString = gson.toJson(value)
                mmkv.encode(key, jsonString)
            }
            is Map<*, *> -> {
                val gson = gson
                val jsonString = gson.toJson(value)
                mmkv.encode(key, jsonString)
            }
            is Enum<*> -> mmkv.encode(key, value.name)
            else -> {
                // Any other object is serialized with Gson. A serialization failure is rethrown as
                // IllegalArgumentException naming the value's class, without the original
                // exception as cause.
                try {
                    val gson = gson
                    val jsonString = gson.toJson(value)
                    mmkv.encode(key, jsonString)
                } catch (e: Exception) {
                    throw IllegalArgumentException("Unsupported type: ${value.javaClass.name}")
                }
            }
        }
    }

    @JvmStatic
    fun remove(key: String) {
        // Deletes the entry. Later reads then return each getter's default.
        mmkv.removeValueForKey(key)
    }
}
