// Stands in for Umeng analytics internals: the SDK's device id. The SDK is not served here: it is the
// device's Android id (null without a context).
package stats;

import android.content.Context;
import android.provider.Settings;

public final class DeviceIds {
    private DeviceIds() {
    }

    public static String get(Context context) {
        return context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
