/*
 * Loads the single RequestStats from saved preferences the first time STATS is read, defaulting
 * each missing counter or time to 0.
 */
package app.stats;

import android.content.SharedPreferences;

public abstract class StatsHolder {
public static final RequestStats STATS;

static {
    RequestStats stats = new RequestStats();
    stats.lastRequest = 0L;
    SharedPreferences prefs = PrefsHelper.getPrefs(RequestStats.appContext);
    stats.successfulRequests = prefs.getInt("successful_request", 0);
    stats.failedRequests     = prefs.getInt("failed_requests ", 0);
    stats.lastRequestSpentMs = prefs.getInt("last_request_spent_ms", 0);
    stats.lastRequestTime    = prefs.getLong("last_request_time", 0L);
    stats.lastRequest        = prefs.getLong("last_req", 0L);
    STATS = stats;
}
}
