/*
 * Lazily creates one shared scheduled pool and runs posted tasks on it without delay, logging
 * scheduling failures instead of throwing.
 */
package app.support2;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class SchedulerPool {
    public static volatile ScheduledThreadPoolExecutor executor = null;

    public static ScheduledThreadPoolExecutor getExecutor() {
        // The volatile field and the second null check inside the lock keep racing callers from
        // creating two executors.
        if (executor == null) {
            synchronized (SchedulerPool.class) {
                if (executor == null) {
                    // Thread count is the processor count clamped to 2..4: 8 cores give 4, and 1
                    // core gives 2.
                    int numProcessors = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors(), 4));
                    executor = new ScheduledThreadPoolExecutor(numProcessors, threadFactory);
                    executor.setKeepAliveTime(3L, TimeUnit.SECONDS);
                    // Idle core threads exit after 3 seconds.
                    executor.allowCoreThreadTimeOut(true);
                }
            }

        }
        return executor;
    }

    public static final NamedThreadFactory threadFactory;

    static {
        threadFactory = new NamedThreadFactory(0);
    }

    public static void postTask(Runnable runnable) {
        try {
            getExecutor().schedule(runnable, 0, TimeUnit.SECONDS);
        } catch (Throwable t) {
            android.util.Log.e("MobclickRT", "schedule error:" + t.getMessage());
        }
    }
}
