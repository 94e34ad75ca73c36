package ads.gdt.bidding;

import java.util.function.Function;

import base.BaseAdapter;

/** A loaded GDT native (self-render) ad handed to the host; adView is the SDK's ad data. */
public final class NativeAdAdapter extends NativeDataAdapter {
    public NativeAdAdapter(BaseAdapter group, Function source) {
        super(group, source);
    }
}
