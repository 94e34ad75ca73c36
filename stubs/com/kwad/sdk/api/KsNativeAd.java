// Stand-in for the Kuaishou ad SDK (com.kwad.sdk) class of the same name, which is not served and can't be had here.
package com.kwad.sdk.api;

import android.content.DialogInterface;
import android.view.View;

public interface KsNativeAd extends BaseKSAd {
    int getVideoWidth();

    int getVideoHeight();

    String getVideoUrl();

    void reportAdVideoPlayStart();

    void reportAdVideoPlayEnd();

    interface VideoPlayListener {
        void onVideoPlayReady();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayComplete();

        void onVideoPlayError(int what, int extra);
    }

    interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
