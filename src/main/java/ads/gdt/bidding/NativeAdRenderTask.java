/*
 * Carries every argument of a bind request, so an adapter in async mode can post it to the main
 * thread and bind the views there. run casts target by actionType (0 NativeUnifiedAdAdapter, 1
 * UnifiedAdAdapter, anything else NativeAdAdapter) and calls its bindToContainer after turning the
 * raw bid data into an AdBidInfo.
 */
package ads.gdt.bidding;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.List;

import bridge.ValueUnwrapper;
import base.BaseAdapter;
import bidding.AdBidInfo;
import util.ToastUtil;

public final class NativeAdRenderTask implements Runnable {

    public final ViewGroup container;
    /**
     * Unconverted bid info; unwrapping and conversion to AdBidInfo happen in run, on whichever
     * thread executes the task.
     */
    public final Object data;
    public final Activity activity;
    public final BaseAdapter target;
    /**
     * Passed through untouched; NativeUnifiedAdAdapter.bindToContainer later appends extraViews
     * into clickViews.
     */
    public final List clickViews;
    public final List extraViews;
    public final List viewList;
    /**
     * Must match the class of target, or the cast in run throws ClassCastException.
     */
    public final int actionType;


    public NativeAdRenderTask(BaseAdapter adapter,
                       Activity act, ViewGroup pelt, List viewList, List clickViews,
                       List extraViews, Object bidInfo, int type) {

        this.actionType = type;
        this.target = adapter;
        this.activity = act;
        this.container = pelt;
        this.viewList = viewList;
        this.clickViews = clickViews;
        this.extraViews = extraViews;
        this.data = bidInfo;
    }

    @Override
    public final void run() {

        switch (this.actionType) {

            default:

                NativeAdAdapter adapter1 = (NativeAdAdapter) this.target;

                AdBidInfo bidInfo = ToastUtil.toBidInfo(
                        ValueUnwrapper.unwrap(this.data)
                );

                adapter1.bindToContainer(this.activity, this.container,
                        this.viewList, this.clickViews, this.extraViews, bidInfo
                );

                break;

            case 0:

                NativeUnifiedAdAdapter adapter2 = (NativeUnifiedAdAdapter) this.target;

                AdBidInfo bidInfo1 = ToastUtil.toBidInfo(
                        ValueUnwrapper.unwrap(this.data)
                );

                adapter2.bindToContainer(
                        this.activity, this.container,
                        this.viewList, this.clickViews, this.extraViews, bidInfo1
                );

                break;

            case 1:

                UnifiedAdAdapter adapter3 = (UnifiedAdAdapter) this.target;

                AdBidInfo bidInfo2 = ToastUtil.toBidInfo(
                        ValueUnwrapper.unwrap(this.data)
                );

                adapter3.bindToContainer(
                        this.activity, this.container,
                        this.viewList, this.clickViews, this.extraViews, bidInfo2
                );
        }

    }
}
