package ads.gdt.bidding;

import java.util.function.Function;

import com.qq.e.ads.nativ.NativeExpressADView;
import base.BaseAdapter;

/** A loaded GDT draw express ad handed to the host; adView is the SDK's ad object. */
public final class DrawAdAdapter extends LoadedAdAdapter<NativeExpressADView> {
    public DrawAdAdapter(BaseAdapter group, Function source) {
        super(group, source);
    }
}
