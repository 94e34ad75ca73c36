// Stands in for Umeng analytics internals: the SDK's switch for tagging an event with the current
// session (on) or with the session at the event's time (off). The SDK is not served here: the plain
// system property "analytics.current_session" turns it on.
package env;

import android.content.Context;

public final class EnvChecks {
    private EnvChecks() {
    }

    public static boolean isEnabled(Context context) {
        return context != null && Boolean.getBoolean("analytics.current_session");
    }
}
