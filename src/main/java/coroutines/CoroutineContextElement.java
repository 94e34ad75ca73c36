/*
 * A context that is also a single element, identified by its key.
 */
package coroutines;

public interface CoroutineContextElement extends CoroutineContext {
    kotlin.coroutines.CoroutineContext.Key getKey();
}
