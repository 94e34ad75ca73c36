package ads.gdt.bidding;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.MediaView;

import java.util.function.Function;

import base.BaseAdapter;

/** A loaded GDT native video ad handed to the host; adView is the SDK's ad data. */
public final class UnifiedAdAdapter extends NativeDataAdapter {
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
}
