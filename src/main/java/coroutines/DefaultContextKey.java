/*
 * A key with no state, exposed as one shared instance.
 */
package coroutines;

public final class DefaultContextKey implements kotlin.coroutines.CoroutineContext.Key {
    public static final DefaultContextKey instance = new DefaultContextKey();
}
