package gdt;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.function.Function;

/** One ad of a loaded GDT native list; listener is set by the host to get its events. */
public final class NativeListItem {
    public boolean isDestroyed;
    public NativeItemHandler eventHandler;
    public NativeUnifiedADData adData;
    public Function<SparseArray<Object>, Object> listener;
}
