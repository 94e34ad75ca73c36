// Stand-in for com.lorradex.ip.ErrorReporter, an obfuscated class of the CSJ/Pangle mediation SDK (not served): its internal reporter of caught errors.
package com.lorradex.ip;

import android.util.Log;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    /** Reports a caught error to the log. */
    public static void st(Throwable t) {
        Log.e("ErrorReporter", String.valueOf(t), t);
    }
}
