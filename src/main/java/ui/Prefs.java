package ui;

import android.content.Context;

import app.analytics.AppContext;

/**
 * The refresh policies' stored values, kept in the app's shared preferences.
 */
public final class Prefs {
    public static final String NAME = "refresh_policy";

    public static long getLong(String key) {
        Context context = AppContext.INSTANCE.getContext();
        if (context == null) {
            return 0L;
        }
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getLong(key, 0L);
    }
}
