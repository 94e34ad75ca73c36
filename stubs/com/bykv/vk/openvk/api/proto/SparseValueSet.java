// Stand-in-internal (no class of the Pangle (CSJ) SDK bridge): a ValueSet over a SparseArray, written once
// for the stand-ins' value sets (com.lorradex.n.l_2) and the app's g1.SparseArrayValueSet.
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

public class SparseValueSet implements ValueSet {
    protected final SparseArray<Object> values;

    public SparseValueSet(SparseArray<Object> values) {
        this.values = values != null ? values : new SparseArray<>();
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
