/*
 * Reports a lost bid to the SDK object held by one of several adapter classes, as a Runnable that
 * adapters in async mode hand to AdTaskUtils.executeInBackground. actionType picks the class that
 * target is cast to; in the shown callers, NativeExpressAdAdapter passes 0 and
 * NativeUnifiedAdAdapter passes 1.
 */
package ads.gdt.bidding;

import base.BaseAdapter;

public final class BiddingNotifyTask implements Runnable {
    /**
     * Passed unchanged as the second argument of sendLossNotification; the first is always 0 and
     * the third null.
     */
    public final int lossReason;
    /**
     * Must match the concrete class of target; a mismatched code makes the cast in run throw
     * ClassCastException on the executor thread.
     */
    public final int actionType;
    public final BaseAdapter target;

    public BiddingNotifyTask(BaseAdapter adapter, int reason, int type) {
        actionType = type;
        target = adapter;
        lossReason = reason;
    }

    @Override
    public final void run() {
        switch (actionType) {
            // Any code outside 0 to 9 lands here and treats target as a DrawAdAdapter.
            default: {
                DrawAdAdapter adapter = (DrawAdAdapter) this.target;
                adapter.adView.sendLossNotification(0, lossReason, null);
                break;
            }
            case 9: {
                RewardVideoAdAdapter adapter = (RewardVideoAdAdapter) this.target;
                adapter.adView.sendLossNotification(0, lossReason, null);
                break;
            }
            case 8: {
                BaiduSplashCallback adapter = (BaiduSplashCallback) this.target;
                adapter.adView.sendLossNotification(0, lossReason, null);
                break;
            }
            case 7: {
                InterstitialAdAdapter adapter = (InterstitialAdAdapter) this.target;
                adapter.adView.sendLossNotification(0, lossReason, null);
                break;
            }
            case 6: {
                SplashAdAdapter adapter = (SplashAdAdapter) this.target;
                adapter.adView.sendLossNotification(0, lossReason, null);
                break;
            }
            case 5: {
                NativeAdAdapter adapter = (NativeAdAdapter) this.target;
                adapter.adView.sendLossNotification(0, lossReason, null);
                break;
            }
            case 4: {
                Lists adapter = (Lists) this.target;
                adapter.adView.sendLossNotification(0, lossReason, null);
                break;
            }
            case 3: {
                ListFactory adapter = (ListFactory) this.target;
                adapter.adView.sendLossNotification(0, lossReason, null);
                break;
            }
            case 2: {
                UnifiedAdAdapter adapter = (UnifiedAdAdapter) this.target;
                adapter.adView.sendLossNotification(0, lossReason, null);
                break;
            }
            case 1: {
                // This adapter keeps its SDK object in nativeAd rather than adView.
                NativeUnifiedAdAdapter adapter = (NativeUnifiedAdAdapter) this.target;
                adapter.nativeAd.sendLossNotification(0, lossReason, null);
                break;
            }
            case 0: {
                NativeExpressAdAdapter adapter = (NativeExpressAdAdapter) this.target;
                adapter.adView.sendLossNotification(0, lossReason, null);
                break;
            }
        }
    }
}
