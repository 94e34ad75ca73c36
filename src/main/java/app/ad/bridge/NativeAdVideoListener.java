/*
 * Forwards video start, error and completion events of a native ad to the owning ArrayListHelper
 * and ignores pause, resume and ready.
 */
package app.ad.bridge;

import com.kwad.sdk.api.KsNativeAd;

public final class NativeAdVideoListener implements KsNativeAd.VideoPlayListener {
    public final ArrayListHelper owner;

    public NativeAdVideoListener(ArrayListHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onVideoPlayStart() {
        owner.handleVideoStart();
    }

    @Override
    public final void onVideoPlayError(int code, int extra) {
        // Only extra goes into the message, while code is passed separately. For example, extra 38
        // gives "Android MediaPlay Error Code :38".
        String msg = "Android MediaPlay Error Code :" + extra;
        owner.handleVideoError(code, msg);
    }

    @Override
    public final void onVideoPlayComplete() {
        owner.handleVideoComplete();
    }

    @Override
    public final void onVideoPlayPause() {
    }

    @Override
    public final void onVideoPlayResume() {
    }

    @Override
    public final void onVideoPlayReady() {
    }

}
