/*
 * Mirrors the coroutine continuation contract: a context plus a way to resume with a result.
 */
package coroutines;

public interface Continuation<T> {
    CoroutineContext getContext();

    void resumeWith(Object obj);
}
