// Stand-in for com.bytedance.sdk.openadsdk.TTFullScreenVideoAd of the CSJ/Pangle (GroMore) ad SDK (not served): a loaded
// full-screen/interstitial ad; showing it covers the activity with the stand-in ad view until it is closed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.mediation.sdk.MediationAd;

public class TTFullScreenVideoAd implements MediationAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private final String codeId;
    private FullScreenVideoAdInteractionListener listener;
    private AdStandInView view;
    private final MediationBaseManager manager = new MediationBaseManager(this::removeView);

    TTFullScreenVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public String getCodeId() { return codeId; }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Adds the ad view over the activity's content, then reports show; the close control reports close. */
    public void showFullScreenVideoAd(Activity activity) {
        if (activity == null || view != null || !manager.isReady()) return;
        ViewGroup content = activity.findViewById(android.R.id.content);
        view = new AdStandInView(activity, codeId);
        view.bind(v -> {
            if (listener != null) listener.onAdVideoBarClick();
        }, v -> close());
        content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) listener.onAdShow();
    }

    /** The view shown, or null before show and after close. */
    public AdStandInView getShownView() { return view; }

    public void close() {
        if (view == null) return;
        removeView();
        if (listener != null) {
            listener.onVideoComplete();
            listener.onAdClose();
        }
    }

    private void removeView() {
        AdStandInView shown = view;
        view = null;
        if (shown != null && shown.getParent() instanceof ViewGroup) {
            ((ViewGroup) shown.getParent()).removeView(shown);
        }
    }

    @Override
    public MediationBaseManager getMediationManager() { return manager; }
}
