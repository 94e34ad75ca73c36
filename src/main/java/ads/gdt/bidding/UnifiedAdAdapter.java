package ads.gdt.bidding;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;
import java.util.function.Function;

import base.BaseAdapter;
import bidding.AdBidInfo;
import values.ValueSets;

/** A loaded GDT native video ad handed to the host; adView is the SDK's ad data. */
public final class UnifiedAdAdapter extends BaseAdapter {
    public NativeUnifiedADData adView;
    public Object adBinder;
    public Context context;
    public MediaView mediaView;

    public UnifiedAdAdapter(BaseAdapter group, Function source) {
        super(group, source);
    }

    /** The one media view of this ad, detached from any parent (null without a context). */
    public MediaView ensureMediaView() {
        if (context == null) {
            return null;
        }
        if (mediaView == null) {
            mediaView = new MediaView(context);
            mediaView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        }
        if (mediaView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mediaView.getParent()).removeView(mediaView);
        }
        return mediaView;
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

    @Override
    public Object applyFunction(int id, SparseArray<Object> args, Class returnType) {
        return ValueSets.defaultValue(returnType);
    }
}
