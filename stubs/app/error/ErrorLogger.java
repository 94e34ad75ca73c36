// Stands in for Umeng analytics internals: the SDK's report of its own errors. The SDK is not served
// here: the error goes to the log, with the package it happened in.
package app.error;

import android.content.Context;
import android.util.Log;

public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(Context context, Throwable error) {
        String where = context == null ? "" : context.getPackageName() + ": ";
        Log.e("MobclickRT", where + error, error);
    }
}
