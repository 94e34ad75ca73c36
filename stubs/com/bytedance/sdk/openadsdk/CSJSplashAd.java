// Stand-in for com.bytedance.sdk.openadsdk.CSJSplashAd of the CSJ/Pangle (GroMore) ad SDK (not served): a loaded splash ad;
// its view reports show once attached to a window, and close through its close control or when its 5 s countdown is over.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.mediation.sdk.MediationAd;

public class CSJSplashAd implements MediationAd {
    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    /** Close types the SDK reports: skip (the close control) and countdown over. */
    public static final int CLOSE_TYPE_CLICK_SKIP = 1;
    public static final int CLOSE_TYPE_COUNT_DOWN_OVER = 2;
    /** How long a shown splash stays before its countdown closes it. */
    public static final long COUNT_DOWN_MILLIS = 5000L;

    private final String codeId;
    private final AdStandInView view;
    private SplashAdListener listener;
    private boolean shown;
    private boolean closed;
    private final MediationBaseManager manager;

    CSJSplashAd(Context context, String codeId) {
        this.codeId = codeId;
        this.view = new AdStandInView(context, codeId);
        this.manager = new MediationBaseManager(this::detach);
        view.bind(v -> {
            if (listener != null) listener.onSplashAdClick(this);
        }, v -> close(CLOSE_TYPE_CLICK_SKIP));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown) {
                    shown = true;
                    if (listener != null) listener.onSplashAdShow(CSJSplashAd.this);
                    // Like the SDK's splash, it closes by itself when its countdown is over.
                    v.postDelayed(() -> close(CLOSE_TYPE_COUNT_DOWN_OVER), COUNT_DOWN_MILLIS);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {}
        });
    }

    public String getCodeId() { return codeId; }

    public View getSplashView() { return view; }

    public void setSplashAdListener(SplashAdListener listener) { this.listener = listener; }

    /** Puts the splash view into [container]; show is reported once it is on screen. */
    public void showSplashView(ViewGroup container) {
        if (container == null || closed) return;
        detach();
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Removes the view and reports close with [closeType]; only the first close counts. */
    public void close(int closeType) {
        if (closed) return;
        closed = true;
        detach();
        if (listener != null) listener.onSplashAdClose(this, closeType);
    }

    private void detach() {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    @Override
    public MediationBaseManager getMediationManager() { return manager; }
}
