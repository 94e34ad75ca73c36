// Stands in for the CSJ/GroMore mediation SDK's internal log helper (not served): a debug log line.
package com.adsdk.core;

import android.util.Log;

public final class SdkLog {
    private SdkLog() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
