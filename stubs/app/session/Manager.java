// Stands in for Umeng analytics internals: the session manager that app.stats.ImprintValueHandler
// refreshes after a config value changes. The SDK is not served here: refresh notes the time and the
// application context of the refresh.
package app.session;

import android.content.Context;
import android.util.Log;

public final class Manager {
    public static Context appContext;
    public static long lastRefreshTime;

    private Manager() {
    }

    public static synchronized void refresh(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
        lastRefreshTime = System.currentTimeMillis();
        Log.d("MobclickRT", "session refreshed at " + lastRefreshTime);
    }
}
