package ads.gdt.bidding;

import java.util.function.Function;

import com.qq.e.comm.pi.LADI;
import base.BaseAdapter;

/** A loaded GDT splash ad handed to the host; adView is the SDK's ad object. */
public final class SplashAdAdapter extends LoadedAdAdapter<LADI> {
    public SplashAdAdapter(BaseAdapter group, Function source) {
        super(group, source);
    }
}
