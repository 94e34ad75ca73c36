package ads.gdt.bidding;

import android.util.SparseArray;

import java.util.function.Function;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import base.BaseAdapter;
import values.ValueSets;

/** A loaded GDT interstitial ad handed to the host; adView is the SDK's ad object. */
public final class InterstitialAdAdapter extends BaseAdapter {
    public UnifiedInterstitialAD adView;

    public InterstitialAdAdapter(BaseAdapter group, Function source) {
        super(group, source);
    }

    @Override
    public Object applyFunction(int id, SparseArray<Object> args, Class returnType) {
        return ValueSets.defaultValue(returnType);
    }
}
