package app.ad.bridge;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Counts the posted load tasks by class name until each has run. */
public final class TaskCleaner {
    public static final Map<String, Integer> pending = new ConcurrentHashMap<>();

    private TaskCleaner() {
    }

    public static void addTask(String name) {
        pending.merge(name, 1, Integer::sum);
    }

    public static void removeTask(Context context, String name) {
        pending.computeIfPresent(name, (key, count) -> count > 1 ? count - 1 : null);
    }
}
