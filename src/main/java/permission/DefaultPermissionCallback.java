/*
 * Reacts to a permission prompt shown in a delegate activity. Whether the permission is granted or
 * denied, it logs the outcome, queues the same SDK task and closes the activity, so startup goes
 * on either way.
 */
package permission;

import tasks.SdkTask;

import com.adsdk.core.AdSdkBootstrap;
import com.adsdk.core.SdkLog;
import com.adsdk.permission.PermissionListener;
import com.bytedance.msdk.api.activity.TTDelegateActivity;

public final class DefaultPermissionCallback extends PermissionListener {
    public final TTDelegateActivity activity;

    public DefaultPermissionCallback(TTDelegateActivity activity) {
        this.activity = activity;
    }

    @Override // com.adsdk.permission.PermissionListener
    public final void onGranted() {
        SdkLog.log("TMe", "-------=----- onGranted");
        AdSdkBootstrap.execute(new SdkTask(2));
        this.activity.finish();
    }

    @Override // com.adsdk.permission.PermissionListener
    public final void onDenied(String permission) {
        SdkLog.log("TMe", "-------=----- onDenied: " + permission);
        "android.permission.READ_PHONE_STATE".equals(permission);
        // A denial, including of phone-state access, still queues the same task as a grant.
        AdSdkBootstrap.execute(new SdkTask(2));
        this.activity.finish();
    }
}
