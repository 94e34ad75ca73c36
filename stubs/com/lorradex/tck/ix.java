// Stand-in for com.lorradex.tck.ix, an obfuscated class of the CSJ/Pangle ad SDK (not served): the splash ad object the SDK hands to the host, backed by its bridge function.
package com.lorradex.tck;

import android.util.SparseArray;

import java.util.function.Function;

public class ix {
    public final Function<SparseArray<Object>, Object> bridge;

    public ix(Function<SparseArray<Object>, Object> bridge) {
        this.bridge = bridge;
    }
}
