package app.gdt;

import android.util.SparseArray;

import java.util.function.Function;

/** A GDT native ad handed to the host; callback gets its exposure (1008) and click (1009). */
public final class NativeAdLoader {
    public Function<SparseArray<Object>, Object> callback;
}
