// Stand-in for com.lorradex.tck.st, an obfuscated class of the CSJ/Pangle ad SDK (not served): an ad error the SDK reports (code and message read over its bridge function).
package com.lorradex.tck;

import android.util.SparseArray;

import java.util.function.Function;

public class st {
    public final Function<SparseArray<Object>, Object> bridge;

    public st(Function<SparseArray<Object>, Object> bridge) {
        this.bridge = bridge;
    }

    /** The error code, asked over the bridge with key 8014 (the mediation bridge's error-code key). */
    public Integer getCode() {
        Object value = ask(8014);
        return value instanceof Number ? ((Number) value).intValue() : null;
    }

    /** The error message, asked over the bridge with key 8015 (the mediation bridge's message key). */
    public String getMsg() {
        Object value = ask(8015);
        return value != null ? value.toString() : null;
    }

    private Object ask(int key) {
        if (bridge == null) {
            return null;
        }
        SparseArray<Object> request = new SparseArray<>();
        request.put(-99999987, key);
        return bridge.apply(request);
    }
}
