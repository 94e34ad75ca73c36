/*
 * Turns each KsApkDownloadListener callback into a SparseArray message and passes it to the
 * Function held in owner.callback. Every message puts Void.class under -99999985 and, under
 * -99999987, a number that differs for each callback, followed by fields specific to that event.
 * When owner.callback is null the event is dropped.
 */
package app.ad.bridge;

import android.util.SparseArray;

import com.kwad.sdk.api.KsApkDownloadListener;

import java.util.function.Function;

public final class ApkDownloadListener implements KsApkDownloadListener {
    /**
     * Its callback field is read again on every event, so setting or clearing it later changes
     * where the following events go.
     */
    public final ArrayListHelper owner;

    public ApkDownloadListener(ArrayListHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onProgressUpdate(int progress) {
        Function function = owner.callback;
        if (function != null) {
            SparseArray<Object> notify = new SparseArray<Object>();
            // 8064 carries the progress argument unchanged and 8065 the constant 2. 8062 and 8063
            // get -1L, as in the failed and paused messages.
            notify.put(-99999987, 8187);
            notify.put(-99999985, Void.class);
            notify.put(8062, -1L);
            notify.put(8063, -1L);
            notify.put(8064, progress);
            notify.put(8065, 2);
            // The value returned by apply is ignored here and in every other callback.
            function.apply(notify);
        }
    }

    @Override
    public final void onDownloadStarted() {
        Function function = owner.callback;
        if (function != null) {
            // The start and idle messages carry only the two common entries.
            SparseArray<Object> notify = new SparseArray<Object>();
            notify.put(-99999987, 8153);
            notify.put(-99999985, Void.class);
            function.apply(notify);
        }
    }

    @Override
    public final void onDownloadFinished() {
        Function function = owner.callback;
        if (function != null) {
            SparseArray<Object> notify = new SparseArray<Object>();
            notify.put(-99999987, 8155);
            notify.put(-99999985, Void.class);
            notify.put(8062, -1L);
            // 8066 and 8056 are stored as explicit null entries, so the keys are present in the
            // array with null values rather than absent.
            notify.put(8066, null);
            notify.put(8056, null);
            function.apply(notify);
        }
    }

    @Override
    public final void onInstalled() {
        Function function = owner.callback;
        if (function != null) {
            SparseArray<Object> notify = new SparseArray<Object>();
            notify.put(-99999987, 8156);
            notify.put(-99999985, Void.class);
            // This has the same entries as the finished message except that 8062 is left out.
            notify.put(8066, null);
            notify.put(8056, null);
            function.apply(notify);
        }
    }

    @Override
    public final void onDownloadFailed() {
        Function function = owner.callback;
        if (function != null) {
            SparseArray<Object> notify = new SparseArray<Object>();
            notify.put(-99999987, 8157);
            notify.put(-99999985, Void.class);
            notify.put(8062, -1L);
            notify.put(8063, -1L);
            notify.put(8066, null);
            notify.put(8056, null);
            function.apply(notify);
        }
    }

    @Override
    public final void onIdle() {
        Function function = owner.callback;
        if (function != null) {
            SparseArray<Object> notify = new SparseArray<Object>();
            notify.put(-99999987, 8152);
            notify.put(-99999985, Void.class);
            function.apply(notify);
        }
    }

    @Override
    public final void onPaused(int progress) {
        Function function = owner.callback;
        if (function != null) {
            SparseArray<Object> notify = new SparseArray<Object>();
            // The progress argument is not forwarded, so this message differs from the failed one
            // only in its event number.
            notify.put(-99999987, 8158);
            notify.put(-99999985, Void.class);
            notify.put(8062, -1L);
            notify.put(8063, -1L);
            notify.put(8066, null);
            notify.put(8056, null);
            function.apply(notify);
        }
    }
}
