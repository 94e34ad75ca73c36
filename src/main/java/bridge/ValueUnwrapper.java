package bridge;

import java.util.function.Function;

/** Gives the callable form of a value that came over the bridge (null if it has none). */
public final class ValueUnwrapper {
    private ValueUnwrapper() {
    }

    public static Function unwrap(Object value) {
        return FunctionWrapper.wrap(value);
    }
}
