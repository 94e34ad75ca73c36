package gdt;

import android.util.SparseArray;

import java.util.function.Function;

/** A loaded GDT reward express ad; listener gets its video events. */
public final class RvExpressAd {
    public Function<SparseArray<Object>, Object> listener;
}
