package ads.gdt.bidding;

import android.util.SparseArray;

import java.util.function.Function;

import com.qq.e.comm.pi.LADI;
import base.BaseAdapter;
import values.ValueSets;

/** A loaded GDT splash ad handed to the host; adView is the SDK's ad object. */
public final class SplashAdAdapter extends BaseAdapter {
    public LADI adView;

    public SplashAdAdapter(BaseAdapter group, Function source) {
        super(group, source);
    }

    @Override
    public Object applyFunction(int id, SparseArray<Object> args, Class returnType) {
        return ValueSets.defaultValue(returnType);
    }
}
