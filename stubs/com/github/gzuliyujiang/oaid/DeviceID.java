// Stands in for the OAID SDK's entry point (com.github.gzuliyujiang.oaid.DeviceID), which is not
// served here and whose vendor providers need a phone's system services. This device's id is
// derived from its ANDROID_ID, so one device always answers the same id.
package com.github.gzuliyujiang.oaid;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class DeviceID {
    private DeviceID() {
    }

    /** Answers on the calling thread: the id, or an error when the device has no ANDROID_ID. */
    public static void getOAID(Context context, IGetter getter) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null || androidId.isEmpty()) {
            getter.onOAIDGetError(new RuntimeException("OAID unsupported: no ANDROID_ID on this device"));
            return;
        }
        getter.onOAIDGetComplete(UUID.nameUUIDFromBytes(("oaid:" + androidId).getBytes(StandardCharsets.UTF_8)).toString());
    }
}
