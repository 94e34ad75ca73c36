/*
 * Gives the ad adapters two places to run work: a shared main-thread Handler for SDK and view
 * calls, and a lazily built single-thread pool for background notices and for queries whose
 * results callers wait on through a Future. executeInBackground and submitTask feed the same pool,
 * so background tasks run one at a time in submission order. saveGdtTestFlag writes a string to
 * shared preferences on a small random share of calls.
 */
package ads.gdt.bidding;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class AdTaskUtils {
    public static final Random random = new Random();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * volatile so the double-checked creation below hands other threads a fully built pool.
     */
    public static volatile ThreadPoolExecutor executor = null;

    public static void postToMainThread(Runnable task) {

        mainHandler.post(task);
    }

    public static void executeInBackground(Runnable task) {

        if (executor == null) {
            synchronized (AdTaskUtils.class) {
                if (executor == null) {
                    // One core thread, one maximum thread and an unbounded queue: submissions are
                    // never rejected for capacity and wait behind the running task.
                    executor = new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue());
                }
            }
        }

        executor.execute(task);
    }

    public static Future<?> submitTask(Callable<?> task) {

        if (executor == null) {
            synchronized (AdTaskUtils.class) {
                if (executor == null) {
                    executor = new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue());
                }
            }
        }

        return executor.submit(task);
    }

    public static void saveGdtTestFlag(Context context, String flag) {

        // random.nextInt(100) is 0 to 99, so the write happens only for 0 to 4, about 5 calls in
        // 100.
        if (context != null && random.nextInt(100) < 5) {
            try {
                context.getSharedPreferences("cb_test", 0)
                        .edit()
                        .putString("gdt", flag)
                        .apply();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

}
