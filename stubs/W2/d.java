// Stand-in for W2.d, an obfuscated class of Umeng analytics (not served): the work queue that hands an event to a
// receiver on the SDK's worker thread (e) and tells whether an event of a code is still waiting (b).
package W2;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import app.event.PrefKeys;

public class d {
    private static final Map<Integer, AtomicInteger> PENDING = new ConcurrentHashMap<>();

    public static boolean b(int what) {
        AtomicInteger count = PENDING.get(what);
        return count != null && count.get() > 0;
    }

    public static void e(Context context, int what, PrefKeys.Receiver receiver, Object obj) {
        if (context == null || receiver == null) {
            return;
        }
        AtomicInteger count = PENDING.computeIfAbsent(what, key -> new AtomicInteger());
        count.incrementAndGet();
        PrefKeys.sendEvent(context, what, (appContext, code, value) -> {
            count.decrementAndGet();
            receiver.onEvent(appContext, code, value);
        }, obj);
    }
}
