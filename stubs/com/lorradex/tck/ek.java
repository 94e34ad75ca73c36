// Stand-in for com.lorradex.tck.ek, an obfuscated class of the CSJ/Pangle ad SDK (not served): gives the bridge function form of an object the SDK passed over (null if it has none).
package com.lorradex.tck;

import android.util.SparseArray;

import java.util.function.Function;

public class ek {
    @SuppressWarnings("unchecked")
    public static Function<SparseArray<Object>, Object> st(Object value) {
        return value instanceof Function ? (Function<SparseArray<Object>, Object>) value : null;
    }
}
