/*
 * Receives splash-ad callbacks packed in a SparseArray and forwards each one to a SplashBridgeHost
 * listener, choosing the listener method by a numeric code read from the unpacked values.
 */
package com.lorradex.ia

import android.util.SparseArray
import com.lorradex.n.l_2
import com.lorradex.tck.ek
import com.bykv.vk.openvk.api.proto.ValueSet
import app.analytics.SplashBridgeHost
import java.util.function.Function

@com.lorradex.od.BridgeMeta(0, 1, 1049, 13)
open class ix(
    @JvmField val st: SplashBridgeHost?
) : Function<SparseArray<Any>, Any?> {

    override fun apply(o: SparseArray<Any>): Any? {
        return st(o)
    }

    open fun st(array: SparseArray<Any>): Any? {
        val listener = st
        // With no listener the array is never unpacked; every path returns null.
        if (listener != null) {
            val vs: ValueSet = l_2.st(array).ix()
            // 按回调类型分发到监听器
            when (vs.intValue(-99999987)) {
                114102 -> {
                    val wrapper = com.lorradex.tck.ix(ek.st(vs.objectValue(0, Any::class.java)))
                    listener.onSplashAdLoad(wrapper)
                }
                114103 -> {
                    val adError = com.lorradex.tck.st(ek.st(vs.objectValue(0, Any::class.java)))
                    listener.onSplashError(adError)
                }
                // Unlike the other branches, this one passes slot 0 to the wrapper directly as a
                // Function, without going through ek.st.
                114104 -> {
                    @Suppress("UNCHECKED_CAST")
                    val wrapper = com.lorradex.tck.ix(
                        vs.objectValue(0, Function::class.java) as Function<SparseArray<Any>, Any>?
                    )
                    listener.onSplashRenderSuccess(wrapper)
                }
                114105 -> {
                    val wrapper = com.lorradex.tck.ix(ek.st(vs.objectValue(0, Any::class.java)))
                    val error = com.lorradex.tck.st(ek.st(vs.objectValue(1, Any::class.java)))
                    listener.onSplashRenderError(wrapper, error)
                }
            }
        }
        return null
    }
}
