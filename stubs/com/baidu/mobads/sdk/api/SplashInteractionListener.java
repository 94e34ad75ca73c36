// Stand-in for the Baidu mobads SDK class of the same name, which is not served and can't be had here.
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener {
    void onADLoaded();

    void onAdFailed(String reason);

    void onAdPresent();

    void onAdDismissed();

    void onAdClick();

    void onAdCacheSuccess();

    void onAdCacheFailed();

    void onLpClosed();

    void onAdExposed();

    void onAdSkip();
}
