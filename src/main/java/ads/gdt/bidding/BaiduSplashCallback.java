package ads.gdt.bidding;

import java.util.function.Function;

import com.qq.e.comm.pi.LADI;
import base.BaseAdapter;

/** A loaded GDT full-screen video ad handed to the host; adView is the SDK's ad object. */
public final class BaiduSplashCallback extends LoadedAdAdapter<LADI> {
    public BaiduSplashCallback(BaseAdapter group, Function source) {
        super(group, source);
    }
}
