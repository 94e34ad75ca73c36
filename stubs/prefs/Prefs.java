// Stands in for the analytics SDK's preference reader (not served here): a string from the SDK's
// preferences file, which app.stats.PrefsHelper opens; the default when there is no context or value.
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.stats.PrefsHelper;

public final class Prefs {
    private Prefs() {
    }

    public static String getString(Context context, String key, String defaultValue) {
        SharedPreferences preferences = PrefsHelper.getPrefs(context);
        return preferences != null ? preferences.getString(key, defaultValue) : defaultValue;
    }
}
