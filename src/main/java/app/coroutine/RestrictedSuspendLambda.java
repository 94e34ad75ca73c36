package app.coroutine;

import app.readers.ReadersKt;

import continuation.RestrictedContinuation;

import coroutines.Continuation;

public final class RestrictedSuspendLambda extends RestrictedContinuation {

    public RestrictedSuspendLambda(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure carried in the resumed result. A success value passes through
        // unchanged.
        ReadersKt.throwOnFailure(result);
        return result;
    }

}
