package app.bridge.util;

import android.util.SparseArray;

import java.util.function.Function;
import java.util.function.Supplier;

import values.ValueSets;

/**
 * Base of the adapter bridge objects. A request is a SparseArray whose key -99999987 holds the
 * action code and -99999985 the class the answer is cast to; apply routes it to applyFunction.
 */
public abstract class BridgeBase implements Function<SparseArray<Object>, Object>, Supplier<SparseArray<Object>> {

    public abstract Object applyFunction(int id, SparseArray<Object> args, Class returnType);

    @Override
    public Object apply(SparseArray<Object> args) {
        if (args == null) {
            return null;
        }
        int id = (Integer) ValueSets.resolveValue(args.get(-99999987), Integer.class, -1);
        Class returnType = (Class) ValueSets.resolveValue(args.get(-99999985), Class.class, Object.class);
        return applyFunction(id, args, returnType);
    }

    @Override
    public abstract SparseArray<Object> get();
}
