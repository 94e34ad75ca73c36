// Stands in for Umeng analytics internals: the session tracker whose session id goes with each
// reported event. The SDK is not served here: refresh opens a session (a random id, from that time)
// for the app when it has none; the id is looked up by the app's key or by a time.
package analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public final class SessionTracker {
    private static final SessionTracker INSTANCE = new SessionTracker();

    private final Map<String, String> currentByKey = new HashMap<>();
    private final TreeMap<Long, String> byStartTime = new TreeMap<>();

    private SessionTracker() {
    }

    public static SessionTracker getInstance() {
        return INSTANCE;
    }

    public static String sessionKey(Context context) {
        return context == null ? "" : context.getPackageName();
    }

    public static void refresh(Context context) {
        INSTANCE.open(sessionKey(context));
    }

    private synchronized void open(String key) {
        if (!currentByKey.containsKey(key)) {
            String id = UUID.randomUUID().toString();
            currentByKey.put(key, id);
            byStartTime.put(System.currentTimeMillis(), id);
        }
    }

    public synchronized String currentSessionId(String key) {
        return currentByKey.get(key);
    }

    public synchronized String sessionIdAt(long time) {
        Map.Entry<Long, String> entry = byStartTime.floorEntry(time);
        return entry == null ? null : entry.getValue();
    }
}
