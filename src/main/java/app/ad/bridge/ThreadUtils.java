package app.ad.bridge;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import ads.gdt.bidding.AdTaskUtils;

/** Thread helpers of the Kuaishou adapter: loads go to the main thread, queries to the worker. */
public final class ThreadUtils {
    private ThreadUtils() {
    }

    public static void post(Runnable task) {
        TaskCleaner.addTask(task.getClass().getName());
        AdTaskUtils.postToMainThread(task);
    }

    public static Future<?> submit(Callable<?> task) {
        return AdTaskUtils.submitTask(task);
    }
}
