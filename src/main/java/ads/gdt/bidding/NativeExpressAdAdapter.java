/*
 * Adapts an express ad view from the qq.e SDK to the mediation layer's numeric-code call protocol.
 * call converts the incoming ValueSet to a SparseArray, and applyFunction dispatches on the code:
 * returning the view, sending bid win or loss notices, fetching the request id, rendering, and
 * destroying. When asyncMode is set, win and loss notices go to the AdTaskUtils background pool
 * and rendering goes to the main thread, and the request-id lookup is awaited for at most 500 ms.
 * Unhandled codes return ValueSets.defaultValue for the requested type.
 */
package ads.gdt.bidding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import base.BaseAdapter;
import app.bridge.util.ValueSetConverter;
import values.ValueSets;
import tasks.AdCallable;
import util.ToastUtil;

public final class NativeExpressAdAdapter extends BaseAdapter {

    //NativeExpressAD 广点通
    public TTAdSdkStarter registry;
    public NativeExpressADView adView;
    /**
     * Chooses between calling the SDK directly and handing the work to AdTaskUtils; it is read on
     * every dispatch.
     */
    public boolean asyncMode;
    /**
     * Set by code 8109 and read back by code 8120, possibly from another thread.
     */
    public volatile boolean destroyed;


    public NativeExpressAdAdapter(BaseAdapter group, Function source) {

        super(group, source);
    }

    @Override
    public final Object call(int functionId, ValueSet src, Class returnType) {

        return applyFunction(
                functionId, ValueSetConverter.toSparseArray(src), returnType
        );
    }

    @Override
    public final ValueSet values() {
        // This adapter exposes no values of its own.
        return null;
    }

    @Override
    public final Object applyFunction(int argCode, SparseArray intArgs, Class valueType) {

        if (argCode == 6081) {

            // Under a bidding parent, the view's own eCPM is set as its bid price before the view
            // is handed out.
            if (((BaseAdapter) parent).isBidding()) {
                adView.setBidECPM(adView.getECPM());
            }

            return adView;

        } else if (argCode == 8142) {

            if (adView != null) {

                try {

                    if (asyncMode) {

                        AdTaskUtils.executeInBackground(new NativeExpressAdTask(this, 2));

                    } else {

                        adView.sendWinNotification((int) getPrice());
                    }

                } catch (Exception ignored) {
                }
            }

        } else if (argCode == 8144) {

            Map mapObj = (Map) ValueSets.resolveValue(intArgs.get(8006), Map.class, null);

            if (mapObj != null && adView != null) {

                try {

                    int errCode = ToastUtil.toInt(mapObj.get("bidding_lose_reason"));

                    // A reason of -1 sends no loss notice.
                    if (errCode != -1) {

                        if (asyncMode) {

                            // Type 0 makes BiddingNotifyTask cast this adapter as a
                            // NativeExpressAdAdapter.
                            AdTaskUtils.executeInBackground(new BiddingNotifyTask(this, errCode, 0));

                        } else {

                            adView.sendLossNotification(0, errCode, null);
                        }
                    }

                } catch (Exception ignored) {
                }
            }

        } else if (argCode == 8147) {

            if (asyncMode) {

                // Waits at most 500 ms, and a timeout or a failure gives null. The pool has one
                // thread, so win or loss notices queued ahead of this task use up part of that
                // wait.
                Future future = AdTaskUtils.submitTask(new AdCallable(1, this));

                try {

                    return (String) future.get(500L, TimeUnit.MILLISECONDS);

                } catch (Throwable e) {

                    e.printStackTrace();
                    return null;
                }
            }

            try {

                Object requestId = null;

                if (adView != null) {
                    requestId = adView.getExtraInfo().get("request_id");
                }

                return (requestId != null) ? requestId.toString() : null;

            } catch (Throwable ignored) {

                return null;
            }

        } else if (argCode == 6083) {

            if (asyncMode) {

                NativeExpressAdTask task =
                        new NativeExpressAdTask(this, 0);

                AdTaskUtils.postToMainThread(task);

            } else if (adView != null) {

                adView.render();
            }

        } else if (argCode == 8109) {

            // The flag is set before teardown is posted, so code 8120 reports destroyed at once
            // even though the view is destroyed later on the main thread.
            destroyed = true;

            HashMap adViewMap = TTAdSdkStarter.adViewMap;

            if (adViewMap != null) {
                adViewMap.remove(adView);
            }

            final NativeExpressAdTask task =
                    new NativeExpressAdTask(this, 1);

            // Teardown is always posted to the main thread, whatever asyncMode says.
            new Handler(Looper.getMainLooper()).post(task);

        } else if (argCode == 8120) {

            return destroyed;

        } else if (argCode == 8135) {

            return true;
        }

        return ValueSets.defaultValue(valueType);
    }
}
