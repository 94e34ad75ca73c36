package net.ralmero;

import android.util.Log;

/**
 * The mediation SDK's log switch and log line: lines are written only while debug is on.
 */
public final class Logger2 {
    public static boolean debug;

    public static void log(String msg) {
        if (debug) {
            Log.d("TTMediationSDK", msg);
        }
    }
}
