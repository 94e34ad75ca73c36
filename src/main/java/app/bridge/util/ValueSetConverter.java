package app.bridge.util;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.function.Supplier;

import g1.SparseArrayValueSet;

/**
 * Turns the values the bridge passes around (SparseArray, ValueSet, or a Supplier of either) into
 * a SparseArray keyed by ints.
 */
public final class ValueSetConverter {
    /** The empty value set sent along with init results. */
    public static final ValueSet defaultValues = new SparseArrayValueSet(new SparseArray<>());

    private ValueSetConverter() {
    }

    public static SparseArray<Object> toSparseArray(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof SparseArray) {
            return (SparseArray<Object>) value;
        }
        if (value instanceof SparseArrayValueSet) {
            return ((SparseArrayValueSet) value).sparseArray();
        }
        if (value instanceof ValueSet) {
            ValueSet valueSet = (ValueSet) value;
            SparseArray<Object> array = new SparseArray<>();
            int[] keys = valueSet.keys();
            if (keys != null) {
                for (int key : keys) {
                    array.put(key, valueSet.objectValue(key, Object.class));
                }
            }
            return array;
        }
        if (value instanceof Supplier) {
            Object supplied = ((Supplier) value).get();
            return supplied == value ? null : toSparseArray(supplied);
        }
        return null;
    }
}
