package app.ads;

import android.util.SparseArray;

import java.util.function.Function;

/**
 * Base of the GDT and Baidu video ads handed to the host: each SDK event goes to the host's
 * listener as a bridge SparseArray (event at -99999987, Void.class at -99999985): click 1009,
 * video start 1022, pause 1023, resume 1025, complete 1026, error 1021 (code 8014, message 8015).
 */
public abstract class VideoAdEvents {
    public Function<SparseArray<Object>, Object> listener;

    private void send(int event, SparseArray<Object> extra) {
        if (listener != null) {
            SparseArray<Object> array = extra != null ? extra : new SparseArray<>();
            array.put(-99999987, event);
            array.put(-99999985, Void.class);
            listener.apply(array);
        }
    }

    public void notifyClick() {
        send(1009, null);
    }

    public void notifyVideoStart() {
        send(1022, null);
    }

    public void notifyVideoPause() {
        send(1023, null);
    }

    public void notifyVideoResume() {
        send(1025, null);
    }

    public void notifyVideoComplete() {
        send(1026, null);
    }

    public void notifyVideoError(int code, String message) {
        SparseArray<Object> extra = new SparseArray<>();
        extra.put(8014, code);
        extra.put(8015, message);
        send(1021, extra);
    }
}
