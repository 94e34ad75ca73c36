/*
 * Forwards the outcome of a permission prompt, keyed by tag, to PermissionResults, then closes the
 * hosting activity for either outcome.
 */
package permission;

import com.adsdk.permission.PermissionListener;
import com.adsdk.permission.PermissionResults;
import com.bytedance.msdk.api.activity.TTDelegateActivity;

public final class PermissionCallback extends PermissionListener {
    public final TTDelegateActivity activity;
    public final String tag;

    public PermissionCallback(TTDelegateActivity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override // com.adsdk.permission.PermissionListener
    public final void onGranted() {
        PermissionResults.notifyGranted(this.tag);
        this.activity.finish();
    }

    @Override // com.adsdk.permission.PermissionListener
    public final void onDenied(String permission) {
        // The refused permission's name goes along with the tag, so the receiver can tell which
        // one was refused.
        PermissionResults.notifyDenied(this.tag, permission);
        this.activity.finish();
    }
}
