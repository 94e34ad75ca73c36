/*
 * Runs one SDK call on the nativeAd of a NativeUnifiedAdAdapter, chosen by actionType, so the
 * adapter can post it to the main thread or the background pool instead of calling directly. Codes
 * 0 to 4 map to resume, pauseVideo, destroy, pauseAppDownload and resumeAppDownload, and 5 sends
 * the win price. Any other code, such as the 6 used for 8194, asks for negative feedback.
 */
package ads.gdt.bidding;

import com.qq.e.ads.nativ.NativeUnifiedADData;

public final class NativeAdActionTask implements Runnable {

    public final NativeUnifiedAdAdapter adapter;

    public final int actionType;

    public NativeAdActionTask(NativeUnifiedAdAdapter adapter, int type) {

        this.actionType = type;
        this.adapter = adapter;
    }

    @Override
    public final void run() {

        switch (this.actionType) {

            default:

                NativeUnifiedADData nativeAdData = this.adapter.nativeAd;

                if (nativeAdData != null) {
                    nativeAdData.negativeFeedback();
                }

                break;

            // Reads nativeAd without a null check; the adapter queues code 5 only after confirming
            // that nativeAd is non-null.
            case 5:
                final NativeUnifiedAdAdapter na2 = this.adapter;

                // The price is narrowed to int by the cast before it is reported.
                na2.nativeAd.sendWinNotification((int) na2.getPrice());
                break;

            case 4:
                final NativeUnifiedADData nativeAdData2 = this.adapter.nativeAd;

                if (nativeAdData2 != null) {
                    nativeAdData2.resumeAppDownload();
                }

                break;

            case 3:
                final NativeUnifiedADData nativeAdData3 = this.adapter.nativeAd;

                if (nativeAdData3 != null) {
                    nativeAdData3.pauseAppDownload();
                }

                break;

            case 2:
                final NativeUnifiedADData nativeAdData4 = this.adapter.nativeAd;

                if (nativeAdData4 != null) {

                    nativeAdData4.destroy();
                }

                break;

            case 1:
                final NativeUnifiedADData nativeAdData5 = this.adapter.nativeAd;

                if (nativeAdData5 != null) {
                    nativeAdData5.pauseVideo();
                }

                break;

            case 0:
                final NativeUnifiedADData nativeAdData6 = this.adapter.nativeAd;

                if (nativeAdData6 != null) {
                    nativeAdData6.resume();
                }
        }
    }
}
