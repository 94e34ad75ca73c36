// Stands in for the CSJ/GroMore mediation SDK's internal start-up executor (not served): runs the
// start-up tasks one at a time on its own worker thread.
package com.adsdk.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AdSdkBootstrap {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private AdSdkBootstrap() {
    }

    public static void execute(Runnable task) {
        WORKER.execute(task);
    }
}
