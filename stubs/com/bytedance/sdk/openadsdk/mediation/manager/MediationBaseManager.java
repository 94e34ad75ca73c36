// Stand-in for com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager of the GroMore mediation SDK (not served):
// releases the ad it belongs to.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationBaseManager {
    private final Runnable release;
    private boolean destroyed;

    public MediationBaseManager(Runnable release) {
        this.release = release;
    }

    public void destroy() {
        if (!destroyed) {
            destroyed = true;
            if (release != null) release.run();
        }
    }

    public boolean isReady() { return !destroyed; }
}
