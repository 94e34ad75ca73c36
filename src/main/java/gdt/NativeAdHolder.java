package gdt;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.function.Function;

/** A loaded GDT native ad handed to the host, with the handler of its SDK events. */
public class NativeAdHolder {
    public boolean isDestroyed;
    public Object eventHandler;
    public NativeUnifiedADData adData;
    public Function<SparseArray<Object>, Object> listener;
}
