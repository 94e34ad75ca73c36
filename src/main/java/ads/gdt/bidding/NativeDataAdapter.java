package ads.gdt.bidding;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;
import java.util.function.Function;

import base.BaseAdapter;
import bidding.AdBidInfo;

/**
 * A loaded GDT native ad handed to the host (NativeAdAdapter, UnifiedAdAdapter); adView is the
 * SDK's ad data.
 */
public abstract class NativeDataAdapter extends LoadedAdAdapter<NativeUnifiedADData> {
    NativeDataAdapter(BaseAdapter group, Function source) {
        super(group, source);
    }

    /** Binds the ad to the host's views; the container must be the SDK's NativeAdContainer. */
    public void bindToContainer(Context context, ViewGroup container, List viewList, List clickViews,
                                List extraViews, AdBidInfo bidInfo) {
        if (adView == null || !(container instanceof NativeAdContainer)) {
            return;
        }
        if (clickViews != null && extraViews != null) {
            clickViews.addAll(extraViews);
        }
        adView.bindAdToView(context != null ? context : container.getContext(), (NativeAdContainer) container, null, viewList, clickViews);
    }
}
