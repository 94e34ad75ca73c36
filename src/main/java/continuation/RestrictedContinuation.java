package continuation;

import coroutines.Continuation;
import coroutines.CoroutineContext;
import coroutines.EmptyContext;

public abstract class RestrictedContinuation extends SuspendFunctionMarker {

    /**
     * A non-null completion must carry EmptyContext, or construction fails with
     * IllegalArgumentException. A null completion is accepted.
     */
    public RestrictedContinuation(Continuation completion) {
        super(completion);
        Continuation completion1 = completion;
        if (completion1 != null) {
            if (completion1.getContext() != EmptyContext.INSTANCE) {
                throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
            }
        }
    }

    /**
     * Always EmptyContext, matching the check made in the constructor.
     */
    @Override
    public CoroutineContext getContext() {
        return EmptyContext.INSTANCE;
    }

}
