/*
 * Runs one SDK call on the adView of a UnifiedAdAdapter, chosen by actionType, for the adapter to
 * post to the main thread or the background pool. The codes mirror NativeAdActionTask: 0 resume, 1
 * pauseVideo, 2 destroy, 3 pauseAppDownload, 4 resumeAppDownload, and 5 a win notice with the
 * price narrowed to int. Any other code asks for negative feedback.
 */
package ads.gdt.bidding;

import com.qq.e.ads.nativ.NativeUnifiedADData;

public final class UnifiedAdActionTask implements Runnable {

    public final int actionType;

    public final UnifiedAdAdapter adapter;


    public UnifiedAdActionTask(UnifiedAdAdapter adapter, int type) {

        this.actionType = type;
        this.adapter = adapter;

    }

    @Override
    public final void run() {

        switch (this.actionType) {

            default:

                NativeUnifiedADData adView = this.adapter.adView;

                if (adView != null) {

                    adView.negativeFeedback();
                }

                break;

            case 5:
                // Reads adView without a null check, so code 5 must be queued only for a loaded
                // ad.
                final UnifiedAdAdapter a2 = this.adapter;

                a2.adView.sendWinNotification((int) a2.getPrice());
                break;

            case 4:
                final NativeUnifiedADData adView1 = this.adapter.adView;

                if (adView1 != null) {
                    adView1.resumeAppDownload();
                }

                break;

            case 3:

                NativeUnifiedADData adView2 = this.adapter.adView;

                if (adView2 != null) {
                    adView2.pauseAppDownload();
                }

                break;

            case 2:

                UnifiedAdAdapter a3 = this.adapter;

                final NativeUnifiedADData adView3 = a3.adView;

                if (adView3 != null) {
                    adView3.destroy();
                }

                // Destroy also drops the adapter's adBinder reference.
                if (a3.adBinder != null) {
                    a3.adBinder = null;
                }

                break;

            case 1:

                final NativeUnifiedADData adView4 = this.adapter.adView;

                if (adView4 != null) {
                    adView4.pauseVideo();
                }

                break;

            case 0:
                final NativeUnifiedADData adView5 = this.adapter.adView;

                if (adView5 != null) {

                    adView5.resume();
                }
        }
    }
}
