package ads.gdt.bidding;

import java.util.function.Function;

import com.qq.e.ads.nativ.NativeExpressADView;
import base.BaseAdapter;

/** A loaded GDT banner express ad handed to the host; adView is the SDK's ad object. */
public final class ListFactory extends LoadedAdAdapter<NativeExpressADView> {
    public ListFactory(BaseAdapter group, Function source) {
        super(group, source);
    }
}
