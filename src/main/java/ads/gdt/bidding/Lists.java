package ads.gdt.bidding;

import android.util.SparseArray;

import java.util.function.Function;

import com.qq.e.ads.nativ.NativeExpressADView;
import base.BaseAdapter;
import values.ValueSets;

/** A loaded GDT express list ad handed to the host; adView is the SDK's ad object. */
public final class Lists extends BaseAdapter {
    public NativeExpressADView adView;

    public Lists(BaseAdapter group, Function source) {
        super(group, source);
    }

    @Override
    public Object applyFunction(int id, SparseArray<Object> args, Class returnType) {
        return ValueSets.defaultValue(returnType);
    }
}
