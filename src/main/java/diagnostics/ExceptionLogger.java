/*
 * Writes a throwable with its stack trace to logcat as a warning.
 */
package diagnostics;

import android.util.Log;

/** Logs a caught exception. */
public final class ExceptionLogger {
    private ExceptionLogger() {
    }

    public static void log(Throwable t) {
        Log.w("ExceptionLogger", t);
    }
}
