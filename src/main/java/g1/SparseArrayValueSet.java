package g1;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

/** A ValueSet backed by a SparseArray. */
public final class SparseArrayValueSet implements ValueSet {
    private final SparseArray<Object> values;

    public SparseArrayValueSet(SparseArray<Object> values) {
        this.values = values != null ? values : new SparseArray<>();
    }

    public SparseArray<Object> sparseArray() {
        return values;
    }

    @Override
    public <T> T objectValue(int key, Class<T> cls) {
        Object value = values.get(key);
        return cls != null && cls.isInstance(value) ? cls.cast(value) : null;
    }

    @Override
    public int intValue(int key) {
        return intValue(key, 0);
    }

    @Override
    public int intValue(int key, int defaultValue) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    @Override
    public int[] keys() {
        int[] keys = new int[values.size()];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = values.keyAt(i);
        }
        return keys;
    }
}
