package dispatch;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

import gdt.NativeAdHolder;

/**
 * Kind 29: a loaded GDT native ad's SDK events, sent to the holder's listener (exposure 1008,
 * click 1009, error 1021 with code 8014 and message 8015), nothing once the ad is destroyed.
 * NativeItemHandler does the same for each ad of a native list.
 */
public class DispatchCallback implements NativeADEventListener {
    public final int kind;
    public final NativeAdHolder holder;

    public DispatchCallback(int kind, NativeAdHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    private void send(int event, AdError error) {
        if (holder.isDestroyed || holder.listener == null) {
            return;
        }
        SparseArray<Object> array = new SparseArray<>();
        array.put(-99999987, event);
        array.put(-99999985, Void.class);
        if (error != null) {
            array.put(8014, error.getErrorCode());
            array.put(8015, error.getErrorMsg());
        }
        holder.listener.apply(array);
    }

    @Override
    public void onADExposed() {
        send(1008, null);
    }

    @Override
    public void onADClicked() {
        send(1009, null);
    }

    @Override
    public void onADError(AdError error) {
        send(1021, error);
    }

    @Override
    public void onADStatusChanged() {
    }
}
