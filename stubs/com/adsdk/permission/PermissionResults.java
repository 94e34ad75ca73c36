// Stands in for the CSJ/GroMore mediation SDK's internal permission-result relay (not served): it
// keeps the last outcome per request tag ("granted", or the denied permission) and logs it.
package com.adsdk.permission;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PermissionResults {
    private static final Map<String, String> RESULTS = new ConcurrentHashMap<>();

    private PermissionResults() {
    }

    public static void notifyGranted(String tag) {
        if (tag == null) return;
        RESULTS.put(tag, "granted");
        Log.d("TMe", "permission granted: " + tag);
    }

    public static void notifyDenied(String tag, String permission) {
        if (tag == null) return;
        RESULTS.put(tag, String.valueOf(permission));
        Log.d("TMe", "permission denied: " + tag + " " + permission);
    }
}
