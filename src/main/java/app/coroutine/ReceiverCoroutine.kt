/*
 * Runs a stored two-argument block once as a restricted continuation's body. A label moves it from
 * the first call, to one resumption, to completed.
 */
package app.coroutine

import continuation.RestrictedContinuation
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

class ReceiverCoroutine(
    val block: Function2<*, *, *>,
    parent: Continuation<Any?>,
    val completion: Continuation<Any?>
) : RestrictedContinuation(parent) {

    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // label：0 为首次执行，1 为已恢复，其余表示已结束
        when (label) {
            0 -> {
                label = 1
                // A failed incoming result is rethrown before the block runs.
                result.getOrThrow()
                @Suppress("UNCHECKED_CAST")
                return (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(completion, this)
            }
            1 -> {
                label = 2
                // The resumed value finishes the coroutine. A third call throws.
                return result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
