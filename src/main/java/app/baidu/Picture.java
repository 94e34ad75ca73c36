package app.baidu;

import android.util.SparseArray;

import java.util.function.Function;

/** A Baidu native video ad handed to the host; listener gets render start 1022, pause 1023, resume 1025, complete 1026, error 1021 (code 8014, message 8015). */
public final class Picture {
    public Function<SparseArray<Object>, Object> listener;

    private void send(int event, SparseArray<Object> extra) {
        if (listener != null) {
            SparseArray<Object> array = extra != null ? extra : new SparseArray<>();
            array.put(-99999987, event);
            array.put(-99999985, Void.class);
            listener.apply(array);
        }
    }

    private static SparseArray<Object> error(int code, String message) {
        SparseArray<Object> extra = new SparseArray<>();
        extra.put(8014, code);
        extra.put(8015, message);
        return extra;
    }

    public void handleRenderingStart() {
        send(1022, null);
    }

    public void handlePause() {
        send(1023, null);
    }

    public void handleResume() {
        send(1025, null);
    }

    public void handleCompletion() {
        send(1026, null);
    }

    public void handleError(int code, String message) {
        send(1021, error(code, message));
    }
}
