package bridge;

import android.util.SparseArray;

import java.util.function.Function;

/**
 * Wraps a callback object handed over the bridge so it can be called as a Function; target is
 * the wrapped object.
 */
public final class FunctionWrapper implements Function<SparseArray<Object>, Object> {
    public final Function target;

    private FunctionWrapper(Function target) {
        this.target = target;
    }

    /** Null for anything that is not a Function. */
    public static Function wrap(Object value) {
        if (value instanceof FunctionWrapper) {
            return (FunctionWrapper) value;
        }
        return value instanceof Function ? new FunctionWrapper((Function) value) : null;
    }

    @Override
    public Object apply(SparseArray<Object> args) {
        return target.apply(args);
    }
}
