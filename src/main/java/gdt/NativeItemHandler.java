package gdt;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

/**
 * Kind 0: a native list item's SDK events, sent to the item's listener (exposure 1008,
 * click 1009, error 1021 with code 8014 and message 8015), nothing once the item is destroyed.
 */
public final class NativeItemHandler implements NativeADEventListener {
    public final int kind;
    public final NativeListItem item;

    public NativeItemHandler(int kind, NativeListItem item) {
        this.kind = kind;
        this.item = item;
    }

    private void send(int event, AdError error) {
        if (item.isDestroyed || item.listener == null) {
            return;
        }
        SparseArray<Object> array = new SparseArray<>();
        array.put(-99999987, event);
        array.put(-99999985, Void.class);
        if (error != null) {
            array.put(8014, error.getErrorCode());
            array.put(8015, error.getErrorMsg());
        }
        item.listener.apply(array);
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
