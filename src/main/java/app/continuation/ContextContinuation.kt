package app.continuation

import continuation.SuspendFunctionMarker
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * A coroutine body that runs in a given context (the stdlib's ContinuationImpl, internal there);
 * without one it takes the completion's context.
 */
abstract class ContextContinuation(
    completion: Continuation<Any?>?,
    override val context: CoroutineContext
) : SuspendFunctionMarker(completion) {

    constructor(completion: Continuation<Any?>?) : this(completion, completion!!.context)
}
