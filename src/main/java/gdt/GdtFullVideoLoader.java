package gdt;

import android.util.SparseArray;

import java.util.function.Function;

/** A GDT full-screen video ad; listener gets its events (video complete 1026, video error 1021). */
public final class GdtFullVideoLoader {
    public Function<SparseArray<Object>, Object> listener;
}
