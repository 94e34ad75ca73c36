// Stands in for Umeng analytics internals: the receiver that sends the reported events on. The SDK is
// not served here (no analytics server): it logs each event it gets, with the app it came from.
package report;

import android.content.Context;
import android.util.Log;

import app.event.PrefKeys;

public final class EventSender implements PrefKeys.Receiver {
    public static Context appContext;

    public static void init(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext();
        }
    }

    @Override
    public void onEvent(Context context, int what, Object obj) {
        String app = appContext != null ? appContext.getPackageName() : context.getPackageName();
        Log.i("MobclickRT", app + " event " + what + ": " + obj);
    }
}
