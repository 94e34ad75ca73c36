// Stands in for a CSJ/GroMore mediation SDK internal (not served): the merged start-up task. Kind 2,
// the only kind created (after the permission screen), goes on with the SDK start.
package tasks;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public final class SdkTask implements Runnable {
    public final int kind;

    public SdkTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        TTAdSdk.start(null);
    }
}
