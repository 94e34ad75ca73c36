package continuation

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Base of the compiled coroutine bodies (the stdlib's BaseContinuationImpl, internal there): a
 * resume runs invokeSuspend and, unless it suspends, hands the outcome to the completion.
 */
abstract class SuspendFunctionMarker(private val completion: Continuation<Any?>?) : Continuation<Any?> {

    protected abstract fun invokeSuspend(result: Result<Any?>): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome: Result<Any?> = try {
            val value = invokeSuspend(result)
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion!!.resumeWith(outcome)
    }
}
