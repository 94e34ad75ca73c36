/*
 * Picks one of several ad loading paths from an integer type fixed at construction. realLoader
 * checks the context, builds a slot object and hands the context, request, factory callback, slot
 * and a step object to CoroutineIntrinsics.loadAd. Types 0, 2, 3 and the default branch need an
 * Activity and otherwise report error 80006. Types 1, 4 and 5 accept any non-null context. On a
 * null context only type 5 reports an error (80001); types 1 and 4 just return. The default branch
 * uses a GdtLoadTask as its step, with timing and flag values read from the factory's stored
 * request rather than from the adSlotValueSet argument.
 */
package rentenix;

import android.app.Activity;
import android.content.Context;

import ads.init.AdRequest;
import adload.CoroutineIntrinsics;
import adsdk.AdSdkConfigData;
import gdt.InterstitialHolder;
import gdt.NativeAdSlot;
import gdt.NativeListSlot;
import gdt.SplashBinder;
import app.ad.callback.AdCallbackHandler;
import loader.BaseLoaderFactory;
import app.analytics.AppContext;
import values.ValueSets;
import slot.FullVideoHolder;
import slot.RewardHolder;
import slot.RewardSlot;
import slot.SlotBinder;
import slot.SplashHolder;

import java.util.function.Function;

public final class GdtLoaderFactory extends BaseLoaderFactory {
    /**
     * Selects the switch branch. RenteNixFactory passes 0 through 6. Type 6, and any value outside
     * 0 to 5, takes the default branch.
     */
    public final int type;

    public GdtLoaderFactory(int type) {
        super();
        this.type = type;
    }

    @Override
    public final void realLoader(Context context, AdRequest adSlotValueSet) {
        switch (type) {
            case 0:
                if (context instanceof Activity) {
                    // Types 0, 1 and 4 pass AdSdkConfigData built with the context before the
                    // request, plus a per-type code (15, 16, 19). Types 2, 3 and 5 use the other
                    // argument order with a trailing false.
                    CoroutineIntrinsics.loadAd(context, adSlotValueSet, callback, new NativeAdSlot(), new AdSdkConfigData(this, context, adSlotValueSet, 15));
                } else {
                    this.reportError(80006, "context type error, context need activity");
                }
                break;
            case 1:
                if (context != null) {
                    CoroutineIntrinsics.loadAd(context, adSlotValueSet, callback, new NativeListSlot(0), new AdSdkConfigData(this, context, adSlotValueSet, 16));
                }
                break;
            case 2:
                if (context instanceof Activity) {
                    AppContext.logDebug("TTMediationSDK", "GdtFullVideoLoader realLoader adnId:" + this.getAdnId());
                    Function callback = this.callback;
                    FullVideoHolder slot = new FullVideoHolder();
                    // The binder is given a reference back to its slot and is attached before
                    // loadAd runs, so the slot is fully wired when loading begins. Types 3 and 5
                    // follow the same pattern with their own binder classes.
                    slot.binder = new SlotBinder(2, slot);
                    CoroutineIntrinsics.loadAd(context, adSlotValueSet, callback, slot, new AdSdkConfigData(this, adSlotValueSet, context, 17, false));
                } else {
                    this.reportError(80006, "context type error, context need activity");
                }
                break;
            case 3:
                if (context instanceof Activity) {
                    AppContext.logDebug("TTMediationSDK", "GdtInterstitialLoader realLoader adnId:" + this.getAdnId());
                    Function callback = this.callback;
                    InterstitialHolder slot = new InterstitialHolder();
                    slot.binder = new AdCallbackHandler(6, slot);
                    CoroutineIntrinsics.loadAd(context, adSlotValueSet, callback, slot, new AdSdkConfigData(this, adSlotValueSet, context, 18, false));
                } else {
                    this.reportError(80006, "context type error, context need activity");
                }
                break;
            case 4:
                if (context != null) {
                    CoroutineIntrinsics.loadAd(context, adSlotValueSet, callback, new RewardSlot(), new AdSdkConfigData(this, context, adSlotValueSet, 19));
                }
                break;
            case 5:
                if (context != null) {
                    Function callback = this.callback;
                    RewardHolder slot = new RewardHolder();
                    slot.binder = new SlotBinder(4, slot);
                    CoroutineIntrinsics.loadAd(context, adSlotValueSet, callback, slot, new AdSdkConfigData(this, adSlotValueSet, context, 20, false));
                } else {
                    // Only this branch reports a null context. For types 1 and 4 a null context
                    // makes realLoader return without loading or reporting.
                    this.reportError(80001, "context is null or adSlotValueSet is null");
                }
                break;
            // Splash path: type 6 from RenteNixFactory, plus any other unmatched type.
            default:
                if (context instanceof Activity) {
                    StringBuilder message = new StringBuilder();
                    AppContext.logDebug("TTMediationSDK", message.append("GdtSplashLoader realLoader adnId:").append(this.getAdnId()).toString());
                    // The timeout starts at 3000 ms and is only replaced when the factory's stored
                    // request has a baseArray. Then key 17 is read as an Integer, with 3000 as the
                    // default. For example, no stored request gives 3000, and a baseArray holding
                    // 5000 at key 17 gives 5000.
                    int tolerateTime = 3000;
                    int configuredTime = 3000;
                    if (this.request != null) {
                        AdRequest slotRequest = (AdRequest) this.request;
                        if (slotRequest.baseArray != null) {
                            configuredTime = (Integer) ValueSets.resolveValue(((AdRequest) this.request).baseArray.get(17), Integer.class, tolerateTime);
                        }
                    }

                    // Read the same way from networkArray key 8446, defaulting to false. It
                    // becomes the muted argument of the GdtLoadTask below.
                    boolean splashFlag = false;
                    if (this.request != null) {
                        AdRequest extrasRequest = (AdRequest) this.request;
                        if (extrasRequest.networkArray != null) {
                            splashFlag = (Boolean) ValueSets.resolveValue(((AdRequest) this.request).networkArray.get(8446), Boolean.class, Boolean.FALSE);
                        }
                    }

                    tolerateTime = configuredTime;
                    Function callback = this.callback;
                    SplashHolder slot = new SplashHolder();
                    slot.binder = new SplashBinder(slot, 1);
                    // The GdtLoadTask keeps a reference to this factory. When it runs, it reads
                    // the factory's callback and stored request again, so that state must still be
                    // in place at that point.
                    CoroutineIntrinsics.loadAd(context, adSlotValueSet, callback, slot, new GdtLoadTask(this, adSlotValueSet, context, tolerateTime, splashFlag));
                } else {
                    this.reportError(80006, "context type error, context need activity");
                }
        }

    }
}
