/*
 * Adapts a qq.e native unified ad to the mediation layer's numeric-code call protocol and binds it
 * into the app's own layout. applyFunction dispatches codes for video and download control,
 * destroy, readiness, bid win and loss notices, request id, binding and the MediaView. When
 * asyncMode is set, UI calls are posted to the main thread as NativeAdActionTask or
 * NativeAdRenderTask, and queries run as NativeAdQueryTask on the background pool with a 500 ms
 * wait. bindToContainer wraps the container's content in a NativeAdContainer, attaches the
 * MediaView and CTA views, and registers AdEventHandler kind 21.
 */
package ads.gdt.bidding;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import base.BaseAdapter;
import app.ads.adapter.MultiAdapter;
import app.bridge.util.ValueSetConverter;
import bridge.ValueUnwrapper;
import values.ValueSets;
import app.adsdk.AdEventHandler;
import app.ads.LayoutListener;
import bidding.AdBidInfo;
import util.ToastUtil;

//原生广告 广点通
public final class NativeUnifiedAdAdapter
        extends BaseAdapter {

    /**
     * The SDK ad object that this class and its task classes act on; most operations skip their
     * call when it is null.
     */
    public NativeUnifiedADData nativeAd;
    public VideoOption videoOption;  //视频选项
    /**
     * Created lazily by ensureMediaView and reused across binds.
     */
    public MediaView mediaView;
    /**
     * Must be non-null for ensureMediaView to create a view, and for codes 8267 and 6164 to return
     * anything.
     */
    public Context context;
    public boolean asyncMode;
    /**
     * Code 8109 sets it and code 8120 may read it from another thread, hence volatile.
     */
    public volatile boolean destroyed;
    public MultiAdapter adBinder;

    public NativeUnifiedAdAdapter(BaseAdapter group, Function source) {

        super(group, source);
    }

    //原生组件绑定
    public final void bindToContainer(Context context,
                         ViewGroup container, List viewList,
                         List clickViews, List extraViews, AdBidInfo bidInfo) {

        NativeUnifiedADData adData = nativeAd;

        // extraViews are appended into the caller's own clickViews list when one is given, so they
        // get click handling too.
        if (extraViews != null) {

            clickViews = clickViews == null ? new ArrayList() : clickViews;
            clickViews.addAll(extraViews);
        }

        // Under a bidding parent, the ad's own eCPM is set as its bid price before binding.
        if (((BaseAdapter) parent).isBidding()) {

            if (adData != null) {

                adData.setBidECPM(adData.getECPM());
            }
        }

        // Without an ad object, nothing is bound and no listener is set.
        if (adData != null) {

            if (context == null) {

                context = container.getContext();
            }

            NativeAdContainer adContainer;

            // A new wrapper is built unless the container's first child is already a
            // NativeAdContainer from an earlier bind.
            if (container.getChildCount() == 0 || !(container.getChildAt(0) instanceof NativeAdContainer)) {

                adContainer = new NativeAdContainer(context);
                adContainer.setTag(2131232355, "tt_gdt_developer_view_root");
                // Always moves child 0, so the loop ends once the container is empty. Each child
                // is removed before being re-added because a view can have only one parent, and it
                // keeps its own layout params plus the developer-view tag.
                while (container.getChildCount() > 0) {
                    View child = container.getChildAt(0);
                    child.setTag(2131232356, "tt_gdt_developer_view");
                    container.removeViewInLayout(child);
                    adContainer.addView(child, child.getLayoutParams());
                }
                container.removeAllViews();
                // The wrapper fills the container, since -1 is MATCH_PARENT for both width and
                // height.
                container.addView(adContainer, -1, -1);
            } else {

                adContainer = (NativeAdContainer) container.getChildAt(0);

                // keep only the developer's own views inside the existing container
                for (int index = 0; index < adContainer.getChildCount(); ) {

                    // index advances only when a child is kept, because removing a child shifts
                    // the next one into the same slot. For [devA, old, devB]: devA is kept and
                    // index becomes 1; old is removed and devB moves to slot 1; devB is kept,
                    // index becomes 2, and the loop ends.
                    View child = adContainer.getChildAt(index);

                    if (child == null) {

                        index++;
                        continue;
                    }

                    Object tag = child.getTag(2131232356);

                    if (tag != null && tag instanceof String) {

                        if (((String) tag).equals("tt_gdt_developer_view")) {

                            index++;
                            continue;
                        }

                    }

                    adContainer.removeView(child);
                }
            }

            // With bid info, the media slot and the CTA view are looked up by the ids it carries;
            // without bid info, clickViews double as CTA views.
            if (bidInfo != null) {

                FrameLayout mediaContainer = container.findViewById(bidInfo.mediaContainerId);

                // The MediaView goes in only when the slot exists and getAdType() returns 5.
                if (mediaContainer != null && this.getAdType() == 5) {

                    MediaView mv = this.ensureMediaView();
                    mediaContainer.removeAllViews();
                    mediaContainer.addView(mv, -1, -1);
                }

                // CTA views are bound only when the ad has CTA text.
                if (!TextUtils.isEmpty(adData.getCTAText())) {

                    View ctaView = container.findViewById(bidInfo.ctaViewId);
                    ArrayList ctaViews = new ArrayList();
                    ctaViews.add(ctaView);
                    adData.bindCTAViews(ctaViews);
                }
            } else if (clickViews != null && !TextUtils.isEmpty(adData.getCTAText())) {

                adData.bindCTAViews(clickViews);
            }

            // The SDK gets the wrapper rather than the caller's ViewGroup, with null as the third
            // argument.
            nativeAd.bindAdToView(context, adContainer, null, viewList, clickViews);

            adData.setNativeAdEventListener(new AdEventHandler(21, this));
        }

    }

    /** Click (1009) on the bound ad, sent to the mediation callback; AdEventHandler kind 21 calls it. */
    public final void notifyClick() {
        sendEvent(1009);
    }

    /** Exposure (1008) of the bound ad, sent to the mediation callback; AdEventHandler kind 21 calls it. */
    public final void notifyExposure() {
        sendEvent(1008);
    }

    /**
     * Sends an event code to source; nothing is sent when source is null.
     */
    private void sendEvent(int event) {
        if (source != null) {
            SparseArray<Object> array = new SparseArray<>();
            array.put(-99999987, event);
            array.put(-99999985, Void.class);
            source.apply(array);
        }
    }

    public final MediaView ensureMediaView() {

        if (context != null) {

            // Created once. The global-layout listener is attached only at creation, so later
            // calls reuse the same view and the same listener.
            if (mediaView == null) {

                mediaView = new MediaView(context);
                mediaView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

                if (mediaView.getViewTreeObserver() != null) {

                    mediaView.getViewTreeObserver().addOnGlobalLayoutListener(
                            new LayoutListener(1, this));
                }

            }

            View cached = mediaView;
            View result = cached;

            // A MediaView still attached from an earlier bind is detached first, so the caller can
            // add it to a new parent without an IllegalStateException.
            if (mediaView != null) {

                ViewParent viewParent = mediaView.getParent();
                result = cached;
                if (viewParent != null) {

                    ((ViewGroup) mediaView.getParent()).removeView(mediaView);
                    result = mediaView;
                }
            }

            // While context is set, every call returns the same instance.
            return (MediaView) result;
        } else {

            return null;
        }
    }

    @Override
    public final Object call(int functionId, ValueSet src, Class wantedType) {

        return applyFunction(
                functionId,
                ValueSetConverter.toSparseArray(src),
                wantedType
        );
    }

    @Override
    public final Object applyFunction(int argCode,
                                         SparseArray intArgs,
                                         Class returnType) {

        // Codes 8148, 8149, 8191 and 8192 make a null-checked direct call when asyncMode is false,
        // and otherwise post NativeAdActionTask codes 0, 1, 3 and 4 to the main thread.
        if (argCode == 8148) {

            if (!asyncMode) {

                if (nativeAd != null) {

                    nativeAd.resume();
                }
            } else {

                AdTaskUtils.postToMainThread(
                        new NativeAdActionTask(this, 0
                        )
                );
            }

        } else if (argCode == 8149) {

            if (!asyncMode) {

                if (nativeAd != null) {

                    nativeAd.pauseVideo();
                }

            } else {

                AdTaskUtils.postToMainThread(
                        new NativeAdActionTask(this, 1
                        )
                );
            }

        } else if (argCode == 8109) {

            // The flag is set first, so 8120 reports true at once; destroy then runs on the main
            // thread whether or not asyncMode is set.
            destroyed = true;

            new Handler(Looper.getMainLooper()).post(
                    new NativeAdActionTask(this, 2)
            );

        } else if (argCode == 8120) {

            return destroyed;

        } else if (argCode == 8191) {

            if (!asyncMode) {

                if (nativeAd != null) {

                    nativeAd.pauseAppDownload();
                }
            } else {

                AdTaskUtils.postToMainThread(
                        new NativeAdActionTask(this, 3
                        )
                );
            }

        } else if (argCode == 8192) {

            if (!asyncMode) {

                if (nativeAd != null) {

                    nativeAd.resumeAppDownload();
                }
            } else {

                AdTaskUtils.postToMainThread(
                        new NativeAdActionTask(this, 4
                        )
                );
            }

        } else if (argCode == 8121) {

            // 2 means the ad exists and isValid() holds; 4 covers everything else.
            int readyStatus;

            if (!asyncMode) {

                NativeUnifiedADData adTemp = nativeAd;
                readyStatus = 4;

                if (adTemp != null && adTemp.isValid()) {

                    readyStatus = 2;
                }
            } else {

                // Waits at most 500 ms on the single-thread pool. A timeout, an interruption, a
                // task failure or a null result all yield 4.
                Future statusFuture = AdTaskUtils.submitTask(
                        new NativeAdQueryTask(this, 1)
                );

                try {

                    Integer status = (Integer) statusFuture.get(
                            500L,
                            TimeUnit.MILLISECONDS
                    );

                    readyStatus = status != null ? status : 4;

                } catch (Exception e) {

                    e.printStackTrace();
                    readyStatus = 4;
                }
            }

            // The inherited isReadyStatusForProto2 turns the status into the answer, using the
            // original arguments and the wanted type.
            return isReadyStatusForProto2(readyStatus, intArgs, returnType);
        } else if (argCode == 8142) {

            try {

                if (nativeAd != null) {

                    if (asyncMode) {

                        // Code 5 calls sendWinNotification without its own null check; the check
                        // above covers it.
                        AdTaskUtils.executeInBackground(
                                new NativeAdActionTask(this, 5
                                )
                        );

                    } else {

                        nativeAd.sendWinNotification((int) this.getPrice());
                    }

                }

            } catch (Exception ignored) {
            }

        } else if (argCode == 8144) {

            // The loss reason is read from the map under argument 8006, key bidding_lose_reason; a
            // reason of -1 means nothing is reported.
            Map mapObj = (Map) ValueSets.resolveValue(
                    intArgs.get(8006), Map.class,
                    null);

            if (mapObj != null && nativeAd != null) {

                try {

                    int errCode = ToastUtil.toInt(mapObj.get("bidding_lose_reason"));

                    if (errCode != -1) {

                        if (asyncMode) {
                            // Type 1 makes BiddingNotifyTask cast this adapter to
                            // NativeUnifiedAdAdapter and use nativeAd.
                            AdTaskUtils.executeInBackground(new BiddingNotifyTask(this, errCode, 1));
                        } else {

                            nativeAd.sendLossNotification(0, errCode, null);
                        }

                    }
                } catch (Exception ignored) {
                }
            }

        } else if (argCode == 8194) {

            if (!asyncMode) {

                if (nativeAd != null) {

                    nativeAd.negativeFeedback();
                }
            } else {

                // Code 6 has no case of its own in NativeAdActionTask, so it takes the default
                // branch, negativeFeedback.
                Runnable feedbackTask = new NativeAdActionTask(this, 6);
                AdTaskUtils.postToMainThread(feedbackTask);
            }
        } else if (argCode == 8147) {

            if (asyncMode) {

                // The async path gives null after a 500 ms timeout or on any failure. The sync
                // path gives null when the ad or its request_id entry is missing, or when the
                // lookup throws.
                Future future = AdTaskUtils.submitTask(
                        new NativeAdQueryTask(this, 0)
                );

                try {

                    return (String) future.get(
                            500L,
                            TimeUnit.MILLISECONDS
                    );

                } catch (Throwable e) {

                    e.printStackTrace();
                    return null;
                }
            } else {

                try {

                    Object requestId = null;

                    if (nativeAd != null) {

                        requestId = nativeAd.getExtraInfo().get("request_id");
                    }

                    return (requestId != null) ?
                            requestId.toString() : null;

                } catch (Throwable ignore) {
                }

                return null;
            }

        } else if (argCode == 8159) {

            // Arguments 20033 and 8067 to 8071 supply the activity, container, view list, click
            // views, extra views and raw bid info; each missing one resolves to null.
            Activity act =
                    (Activity) ValueSets.resolveValue(
                            intArgs.get(20033), Activity.class,
                            null);

            ViewGroup pelt =
                    (ViewGroup) ValueSets.resolveValue(intArgs.get(8067), ViewGroup.class,
                            null);

            List viewList =
                    (List) ValueSets.resolveValue(intArgs.get(8068), List.class, null);

            List clickViews = (List) ValueSets.resolveValue(
                    intArgs.get(8069), List.class,
                    null);

            List extraViews = (List) ValueSets.resolveValue(
                    intArgs.get(8070), List.class,
                    null);

            Object bidInfo = ValueSets.resolveValue(
                    intArgs.get(8071),
                    Object.class,
                    null
            );

            // Async binding is posted as NativeAdRenderTask code 0, which converts the bid info
            // and calls bindToContainer on the main thread.
            if (asyncMode) {

                AdTaskUtils.postToMainThread(
                        new NativeAdRenderTask(
                                this, act, pelt, viewList, clickViews, extraViews, bidInfo, 0
                        )
                );


            } else {

                AdBidInfo bidInfo1 =
                        ToastUtil.toBidInfo(
                                ValueUnwrapper.unwrap(bidInfo));

                bindToContainer(act, pelt, viewList, clickViews, extraViews, bidInfo1);
            }

        } else if (argCode == 8267) {

            if (context != null) {

                // Decodes a bundled resource through this adapter's context; with no context, the
                // code falls through to the default value.
                return BitmapFactory.decodeResource(this.context.getResources(), 2131166058);
            }
        } else if (argCode == 6164) {

            if (context != null) {

                // Returns the shared MediaView, detached from any parent.
                return ensureMediaView();
            }

            return null;

        }

        return ValueSets.defaultValue(returnType);
    }
}
