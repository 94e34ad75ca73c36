package app.ads;

import android.view.ViewTreeObserver;

import ads.gdt.bidding.NativeUnifiedAdAdapter;

/**
 * Kind 1: once the native ad's media view is laid out with a size, binds it to the ad and stops
 * listening.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;

    public LayoutListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onGlobalLayout() {
        NativeUnifiedAdAdapter adapter = (NativeUnifiedAdAdapter) target;
        if (adapter.mediaView == null || adapter.mediaView.getWidth() <= 0) {
            return;
        }
        adapter.mediaView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (adapter.nativeAd != null) {
            adapter.nativeAd.bindMediaView(adapter.mediaView, adapter.videoOption, null);
        }
    }
}
