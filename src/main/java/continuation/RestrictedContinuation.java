/*
 * Base for continuations that run without any coroutine context: getContext always answers
 * EmptyCoroutineContext.
 */
package continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class RestrictedContinuation extends SuspendFunctionMarker {

    public RestrictedContinuation(Continuation completion) {
        super(completion);
        Continuation completion1 = completion;
        // A null completion is accepted; a non-null one must already carry EmptyCoroutineContext,
        // otherwise construction throws.
        if (completion1 != null) {
            if (completion1.getContext() != EmptyCoroutineContext.INSTANCE) {
                throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
            }
        }
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

}
