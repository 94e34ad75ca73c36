/*
 * Runs a stored two-argument block once as the body of a continuation that carries a coroutine
 * context. A label moves it from the first call, to a single resumption, to completed.
 */
package app.coroutine

import app.continuation.ContextContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2

class ContextCoroutine(
    parent: Continuation<Any?>,
    context: CoroutineContext,
    val block: Function2<*, *, *>,
    val completion: Continuation<Any?>
) : ContextContinuation(parent, context) {

    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // label：0 为首次执行，1 为已恢复，其余表示已结束
        when (label) {
            0 -> {
                label = 1
                // A failed result is rethrown before the block starts.
                result.getOrThrow()
                @Suppress("UNCHECKED_CAST")
                return (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(completion, this)
            }
            1 -> {
                label = 2
                // The resumed value ends the coroutine. Any further call throws.
                return result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
