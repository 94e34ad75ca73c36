/*
 * Forwards click and show events from a KsNativeAd to the owning ArrayListHelper and ignores both
 * download tips dialog callbacks.
 */
package app.ad.bridge;

import android.content.DialogInterface;
import android.view.View;

import com.kwad.sdk.api.KsNativeAd;

public final class NativeAdInteractionListener implements KsNativeAd.AdInteractionListener {
    public final ArrayListHelper owner;

    public NativeAdInteractionListener(ArrayListHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onDownloadTipsDialogDismiss() {
    }

    @Override
    public final void onDownloadTipsDialogShow() {
    }

    @Override
    public final boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
        // Returns false and never uses onClickListener.
        return false;
    }

    @Override
    public final void onAdClicked(View view, KsNativeAd ksNativeAd) {
        owner.handleClick();
    }

    @Override
    public final void onAdShow(KsNativeAd ksNativeAd) {
        owner.handleShow();
    }
}
