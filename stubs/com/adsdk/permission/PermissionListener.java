// Stands in for the CSJ/GroMore mediation SDK's internal permission listener (not served): told when
// the user grants the asked permissions or denies one.
package com.adsdk.permission;

public abstract class PermissionListener {
    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
