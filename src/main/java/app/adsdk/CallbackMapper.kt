package app.adsdk

import app.util.AppLogger as LogUtil
import com.fentetix.common.model.ResultBean
import util.trie.Entry

/**
 * Kind selects the conversion, and data must match that kind's cast or a ClassCastException is
 * thrown. Kinds 0 and 1 serve as success and error handlers and always return Unit.
 */
class CallbackMapper(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(data: Any?): Any? {
        when (kind) {
            0 -> {
                (data as ResultBean<*>?)?.code
                return Unit
            }

            1 -> {
                val e = data as Throwable?
                LogUtil.log(3, "AhfwLog", "data: $e")
                return Unit
            }

            4 -> {
                // Returns a Boolean that is true only when data is null.
                return data == null
            }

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

            // Left out (nothing creates these kinds): 2, 3 and 5, library lambdas over classes the
            // first commit lacks (ListFactory.iterator, ValueHolder.value, OpenCacheBridge as
            // BridgeImpl); 6, 7 and 10, internal AndroidX savedstate/lifecycle helpers; 11 and 12,
            // okio's internal zip helpers.
            else -> {
                val pair = data as Pair<*, *>
                val first = pair.first
                val second = pair.second
                return "$first=$second"
            }
        }
    }
}
