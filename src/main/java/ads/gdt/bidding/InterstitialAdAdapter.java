package ads.gdt.bidding;

import java.util.function.Function;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import base.BaseAdapter;

/** A loaded GDT interstitial ad handed to the host; adView is the SDK's ad object. */
public final class InterstitialAdAdapter extends LoadedAdAdapter<UnifiedInterstitialAD> {
    public InterstitialAdAdapter(BaseAdapter group, Function source) {
        super(group, source);
    }
}
