package ads.gdt.bidding;

import android.util.SparseArray;

import java.util.function.Function;

import base.BaseAdapter;
import values.ValueSets;

/**
 * A loaded GDT ad handed to the host; adView is the SDK's ad object (of type T). A bridge call on
 * it gets the default value of the type asked for.
 */
public abstract class LoadedAdAdapter<T> extends BaseAdapter {
    public T adView;

    protected LoadedAdAdapter(BaseAdapter group, Function source) {
        super(group, source);
    }

    @Override
    public Object applyFunction(int id, SparseArray<Object> args, Class returnType) {
        return ValueSets.defaultValue(returnType);
    }
}
