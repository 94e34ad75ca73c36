/*
 * Looks up Throwable.addSuppressed(Throwable) by reflection once, when the object is first used,
 * and exposes it as a nullable Method; null means no matching public method was found.
 */
package util.reflect

import java.lang.reflect.Method

/**
 * 异常抑制辅助类
 * 通过反射查找 Throwable 的 addSuppressed 方法
 */
internal object SuppressionHelper {

    /** addSuppressed 方法句柄 */
    @JvmField
    val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull { method ->
        method.name == "addSuppressed" &&
            method.parameterTypes.let { types ->
                types.size == 1 && types[0] == Throwable::class.java
            }
    }

    init {
        // getSuppressed 只做查找，结果不保存
        Throwable::class.java.methods.firstOrNull { method ->
            method.name == "getSuppressed"
        }
    }
}
