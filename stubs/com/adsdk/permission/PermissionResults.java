// Stands in for the CSJ/GroMore mediation SDK's internal permission-result relay (not served): it
// logs the outcome of each request tag ("granted", or the denied permission).
package com.adsdk.permission;

import android.util.Log;

public final class PermissionResults {
    private PermissionResults() {
    }

    public static void notifyGranted(String tag) {
        Log.d("TMe", "permission granted: " + tag);
    }

    public static void notifyDenied(String tag, String permission) {
        Log.d("TMe", "permission denied: " + tag + " " + permission);
    }
}
