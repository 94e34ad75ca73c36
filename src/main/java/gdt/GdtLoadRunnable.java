/*
 * Captures the arguments of one splash load so that the load can be posted to another thread. run
 * passes them unchanged to GdtAdLoader.load, so every run starts a new fetch.
 */
package gdt;

import android.content.Context;

/** Runs a splash load on the adapter's background worker. */
public final class GdtLoadRunnable implements Runnable {
    public final GdtAdLoader loader;
    public final Context context;
    public final int timeoutMs;
    public final boolean muted;

    public GdtLoadRunnable(GdtAdLoader loader, Context context, int timeoutMs, boolean muted) {
        this.loader = loader;
        this.context = context;
        this.timeoutMs = timeoutMs;
        this.muted = muted;
    }

    @Override
    public void run() {
        loader.load(context, timeoutMs, muted);
    }
}
