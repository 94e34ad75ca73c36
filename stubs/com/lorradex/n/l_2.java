// Stand-in for com.lorradex.n.l_2, an obfuscated class of the CSJ/Pangle ad SDK (not served): builds a ValueSet from the SparseArray a bridge call carries.
package com.lorradex.n;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.SparseValueSet;
import com.bykv.vk.openvk.api.proto.ValueSet;

public class l_2 {
    private final SparseArray<Object> values;

    private l_2(SparseArray<Object> values) {
        this.values = values != null ? values : new SparseArray<>();
    }

    public static l_2 st(SparseArray<Object> values) {
        return new l_2(values);
    }

    /** The built value set, over a copy of the values. */
    public ValueSet ix() {
        return new SparseValueSet(values.clone());
    }
}
