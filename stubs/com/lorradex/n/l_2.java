// Stand-in for com.lorradex.n.l_2, an obfuscated class of the CSJ/Pangle ad SDK (not served): builds a ValueSet from the SparseArray a bridge call carries.
package com.lorradex.n;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

public class l_2 {
    private final SparseArray<Object> values;

    private l_2(SparseArray<Object> values) {
        this.values = values != null ? values : new SparseArray<>();
    }

    public static l_2 st(SparseArray<Object> values) {
        return new l_2(values);
    }

    /** The built value set. */
    public ValueSet ix() {
        final SparseArray<Object> copy = values.clone();
        return new ValueSet() {
            @Override
            public <T> T objectValue(int key, Class<T> cls) {
                Object value = copy.get(key);
                return cls != null && cls.isInstance(value) ? cls.cast(value) : null;
            }

            @Override
            public int intValue(int key) {
                return intValue(key, 0);
            }

            @Override
            public int intValue(int key, int defaultValue) {
                Object value = copy.get(key);
                return value instanceof Number ? ((Number) value).intValue() : defaultValue;
            }

            @Override
            public int[] keys() {
                int[] keys = new int[copy.size()];
                for (int i = 0; i < keys.length; i++) {
                    keys[i] = copy.keyAt(i);
                }
                return keys;
            }
        };
    }
}
