/*
 * Holds request counters and timings as one shared instance, which getInstance returns and save
 * writes back to the preferences from PrefsHelper.
 */
package app.stats;

import android.content.Context;
import android.content.SharedPreferences;

public final class RequestStats {
    public static Context appContext;

    public int successfulRequests;
    public int failedRequests;
    public int lastRequestSpentMs;

    public long lastRequestTime;
    public long lastRequest;


    public static RequestStats getInstance(Context ctx) {
        // Only the first non-null context is kept, and it is stored before StatsHolder is touched,
        // because loading STATS reads preferences through appContext.
        if (appContext == null && ctx != null) {
            appContext = ctx.getApplicationContext();
        }
        return StatsHolder.STATS;
    }

    public final void save() {
        SharedPreferences.Editor editor = PrefsHelper.getPrefs(appContext).edit();
        editor.putInt("successful_request",      successfulRequests);
        // Keys, trailing space included, must match the ones StatsHolder reads, or saved values
        // load as 0; commit writes synchronously.
        editor.putInt("failed_requests ",        failedRequests);
        editor.putInt("last_request_spent_ms",   lastRequestSpentMs);
        editor.putLong("last_req",               lastRequest);
        editor.putLong("last_request_time",      lastRequestTime);
        editor.commit();
    }
}
