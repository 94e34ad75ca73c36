/*
 * A context element that can wrap continuations and is told when a wrapped one is released.
 */
package coroutines;

public interface ContinuationInterceptor extends CoroutineContextElement {
    Continuation interceptContinuation(Continuation continuation);

    void releaseInterceptedContinuation(Continuation continuation);
}
