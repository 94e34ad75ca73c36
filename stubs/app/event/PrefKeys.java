// Stands in for Umeng analytics internals: the work dispatcher whose sendEvent hands an event (a code
// and an object) to a receiver on the SDK's worker thread. The SDK is not served here: events run one
// at a time on a single worker thread.
package app.event;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PrefKeys {
    /** Takes the events sent to it. */
    public interface Receiver {
        void onEvent(Context context, int what, Object obj);
    }

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private PrefKeys() {
    }

    public static void sendEvent(Context context, int what, Receiver receiver, Object obj) {
        if (context == null || receiver == null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        WORKER.execute(() -> receiver.onEvent(appContext, what, obj));
    }
}
