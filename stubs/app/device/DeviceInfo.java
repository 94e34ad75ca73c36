// Stands in for Umeng analytics internals (not the app's device.DeviceInfo): the per-context holder
// whose callback takes the events app.stats.ImprintValueHandler sends. The SDK is not served here:
// the callback logs each event it gets.
package app.device;

import android.content.Context;
import android.util.Log;

import app.event.PrefKeys;

public final class DeviceInfo {
    private static DeviceInfo instance;

    public final Context context;
    public final PrefKeys.Receiver callback;

    private DeviceInfo(Context context) {
        this.context = context;
        this.callback = (ctx, what, obj) -> Log.i("MobclickRT", "event " + what + (obj == null ? "" : ": " + obj));
    }

    public static synchronized DeviceInfo getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfo(context == null ? null : context.getApplicationContext());
        }
        return instance;
    }
}
