// Stand-in for the Kuaishou ad SDK (com.kwad.sdk) class of the same name, which is not served and can't be had here.
package com.kwad.sdk.api;

public interface KsFullScreenVideoAd extends BaseKSAd {
    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }
}
