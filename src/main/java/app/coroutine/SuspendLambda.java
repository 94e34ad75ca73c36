package app.coroutine;

import app.readers.ReadersKt;

import continuation.ContinuationBase;

import coroutines.Continuation;
import coroutines.CoroutineContext;

public final class SuspendLambda extends ContinuationBase {

    public SuspendLambda(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure delivered on resume is rethrown here. A success value is returned as it is.
        ReadersKt.throwOnFailure(result);
        return result;
    }
}
