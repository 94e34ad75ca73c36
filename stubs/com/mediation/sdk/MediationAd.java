// Stand-in for the GroMore mediation ad type the app keeps (as TTFullScreenVideoAd/CSJSplashAd expose it): an ad with its
// mediation manager (destroy releases the ad).
package com.mediation.sdk;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public interface MediationAd {
    MediationBaseManager getMediationManager();
}
