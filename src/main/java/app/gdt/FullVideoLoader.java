package app.gdt;

import android.util.SparseArray;

import java.util.function.Function;

/** A GDT full-screen video ad handed to the host; adObject is its reward (a RewardInfo) if any. */
public final class FullVideoLoader {
    public Function<SparseArray<Object>, Object> callback;
    public Object adObject;
}
