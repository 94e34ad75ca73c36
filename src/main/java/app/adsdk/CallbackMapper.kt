package app.adsdk

import androidx.lifecycle.viewmodel.CreationExtrasKt
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.savedstate.serialization.SavedStateConfigurationKt
import androidx.savedstate.serialization.SavedStateConfiguration_androidKt
import app.bridge.BridgeImpl
import app.cache.OpenCacheBridge
import app.collections.ListFactory
import app.common.ValueHolder
import app.result.KeyValue
import app.result.UnitResult
import app.util.LogUtil
import com.fentetix.common.model.ResultBean
import okio.internal.ResourceFileSystem
import okio.internal.ZipEntry
import okio.internal.ZipFilesKt
import util.trie.Entry

/**
 * Kind selects the conversion, and data must match that kind's cast or a ClassCastException is
 * thrown. Kinds 0 and 1 serve as success and error handlers and always return UnitResult.INSTANCE.
 */
class CallbackMapper(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(data: Any?): Any? {
        when (kind) {
            0 -> {
                (data as ResultBean?)?.getCode()
                return UnitResult.INSTANCE
            }

            1 -> {
                val e = data as Throwable?
                LogUtil.log(3, "AhfwLog", "data: $e")
                return UnitResult.INSTANCE
            }

            2 -> {
                val list = data as ListFactory
                return list.iterator()
            }

            3 -> {
                val result = data as ValueHolder
                return result.value
            }

            4 -> {
                // Returns a Boolean that is true only when data is null.
                return data == null
            }

            5 -> {
                val bridge = data as OpenCacheBridge?
                return if (bridge is BridgeImpl) bridge else null
            }

            6 -> return SavedStateConfigurationKt.a(data as List<Nothing>)
            7 -> return SavedStateConfiguration_androidKt.a(data as List<Nothing>)
            8 -> {
                val entry = data as Entry
                val node = entry.node
                return if (node is Entry) node else null
            }

            9 -> {
                val entry = data as Entry
                val key = entry.key
                val value = entry.value
                // Renders as key=value, so key "a" with value 1 gives "a=1", and a null part
                // prints as "null".
                return "$key=$value"
            }

            10 -> return CreationExtrasKt.a(data as MutableCreationExtras)
            11 -> return ResourceFileSystem.a(data as ZipEntry)
            12 -> return ZipFilesKt.b(data as ZipEntry)
            else -> {
                val pair = data as KeyValue
                val first = pair.first
                val second = pair.second
                return "$first=$second"
            }
        }
    }
}
