/*
 * A continuation running in a supplied coroutine context whose body rethrows a failure result and
 * otherwise returns the resume value unchanged.
 */
package app.coroutine;

import kotlin.ResultKt;

import app.continuation.ContextContinuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class SuspendLambda extends ContextContinuation {

    public SuspendLambda(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }
}
