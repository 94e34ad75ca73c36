// Stands in for Umeng analytics internals: the preferences that keep the SDK's track list. The SDK is
// not served here: they are the SDK's preferences file, which app.stats.PrefsHelper opens.
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.stats.PrefsHelper;

public final class TrackPrefs {
    private TrackPrefs() {
    }

    public static SharedPreferences get(Context context) {
        return PrefsHelper.getPrefs(context);
    }
}
