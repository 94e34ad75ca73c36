/*
 * Mirrors the coroutine context contract: looking up and removing elements by key, merging
 * contexts with plus, and folding over elements with an accumulator.
 */
package coroutines;

import kotlin.jvm.functions.Function2;

public interface CoroutineContext {
    Object fold(Object obj, Function2 function2);

    CoroutineContextElement get(kotlin.coroutines.CoroutineContext.Key contextKey);

    CoroutineContext minusKey(kotlin.coroutines.CoroutineContext.Key contextKey);

    CoroutineContext plus(CoroutineContext coroutineContext);
}
