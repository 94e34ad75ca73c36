package gdt;

import android.util.SparseArray;

import java.util.function.Function;

/** A loading GDT native ad list; kind is the list type. */
public final class NativeListSlot {
    public final int kind;
    public Function<SparseArray<Object>, Object> listener;

    public NativeListSlot(int kind) {
        this.kind = kind;
    }
}
