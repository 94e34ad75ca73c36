// Stands in for Umeng analytics internals: the pre-process callback registry that
// app.stats.ImprintValueHandler unregisters "iscfg" from. The SDK is not served here. The tables are
// changed under LOCK; getInstance keeps the first application context it is given.
package app.preprocess;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class Client {
    public static final Object LOCK = new Object();
    public static final Map<String, Object> registeredCallbacks = new HashMap<>();
    public static final Map<String, Object> preProcessCallbacks = new HashMap<>();
    public static Context appContext;

    private static final Client INSTANCE = new Client();

    private Client() {
    }

    public static Client getInstance(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext();
        }
        return INSTANCE;
    }
}
