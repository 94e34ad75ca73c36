/*
 * Turns a Kuaishou native ad's events into bridge notifications: each handle method passes its
 * event code to send, which tags a SparseArray and applies callback to it.
 */
package app.ad.bridge;

import android.text.TextUtils;
import android.util.SparseArray;

import com.kwad.sdk.api.KsNativeAd;

import java.util.function.Function;

/**
 * A loaded Kuaishou native ad and the bridge callback its events go to: click 8113, show 8130,
 * video start 8161, video complete 8162, video error 8163 (code 8014, message 8015).
 */
public final class ArrayListHelper {
    public KsNativeAd nativeAd;
    public Function callback;

    public boolean isVideoAvailable() {
        // False when no ad is held or its video URL is null or empty.
        return nativeAd != null && !TextUtils.isEmpty(nativeAd.getVideoUrl());
    }

    private void send(int event, SparseArray<Object> extra) {
        Function function = callback;
        // With no callback set, the event is dropped.
        if (function != null) {
            SparseArray<Object> notify = extra != null ? extra : new SparseArray<>();
            // Key -99999987 carries the event code and -99999985 the result type Void.class; for a
            // video error the array already holds the code at 8014 and the message at 8015.
            notify.put(-99999987, event);
            notify.put(-99999985, Void.class);
            function.apply(notify);
        }
    }

    public void handleClick() {
        send(8113, null);
    }

    public void handleShow() {
        send(8130, null);
    }

    public void handleVideoStart() {
        send(8161, null);
    }

    public void handleVideoComplete() {
        send(8162, null);
    }

    public void handleVideoError(int code, String message) {
        SparseArray<Object> extra = new SparseArray<>();
        extra.put(8014, code);
        extra.put(8015, message);
        send(8163, extra);
    }
}
