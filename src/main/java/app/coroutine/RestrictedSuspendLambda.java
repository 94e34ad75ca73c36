/*
 * A restricted continuation whose body only passes its resume value on: a failure result is
 * rethrown, any other value is returned as is.
 */
package app.coroutine;

import kotlin.ResultKt;

import continuation.RestrictedContinuation;

import kotlin.coroutines.Continuation;

public final class RestrictedSuspendLambda extends RestrictedContinuation {

    public RestrictedSuspendLambda(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }

}
