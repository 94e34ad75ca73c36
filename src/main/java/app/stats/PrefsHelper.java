/*
 * Opens the app-private SharedPreferences file whose name is read once, at class load, from an SDK
 * property; a null context yields null instead of a preferences object.
 */
package app.stats;

import app.support2.SdkUtil;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class PrefsHelper {

public static final String PREFS_NAME;

static {
    PREFS_NAME = SdkUtil.getSdkProperty("ugc");
}

public static SharedPreferences getPrefs(Context context) {
SharedPreferences sharedPreferences;
    if (context != null) {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sharedPreferences;
    }
        sharedPreferences = null;
    return sharedPreferences;
}
}
