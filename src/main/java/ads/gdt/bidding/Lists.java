package ads.gdt.bidding;

import java.util.function.Function;

import com.qq.e.ads.nativ.NativeExpressADView;
import base.BaseAdapter;

/** A loaded GDT express list ad handed to the host; adView is the SDK's ad object. */
public final class Lists extends LoadedAdAdapter<NativeExpressADView> {
    public Lists(BaseAdapter group, Function source) {
        super(group, source);
    }
}
