package gdt;

import android.util.SparseArray;

import com.qq.e.comm.util.AdError;

import java.util.function.Function;

/** A loading GDT native ad (one ad). */
public final class NativeAdSlot {
    public Function<SparseArray<Object>, Object> listener;

    /** Sends the no-ad event 60001 with the error to the slot's listener, if it has one. */
    public static void dispatchNoAd(NativeAdSlot slot, AdError error) {
        if (slot.listener == null) {
            return;
        }
        SparseArray<Object> array = new SparseArray<>();
        array.put(-99999987, 60001);
        array.put(-99999985, null);
        array.put(50006, new AdErrorWrapper(error));
        slot.listener.apply(array);
    }
}
