package base;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.function.Function;

import app.bridge.util.BridgeBase;
import app.bridge.util.ValueSetConverter;

/**
 * Base of the GDT adapter's ad objects: parent is the loader group the ad came from, source the
 * mediation callback the ad reports to.
 */
public abstract class BaseAdapter extends BridgeBase implements Bridge {
    public final Object parent;
    public final Function source;
    public boolean bidding;
    public double price;
    public int adType;

    public BaseAdapter(BaseAdapter group, Function source) {
        this.parent = group != null ? group : this;
        this.source = source;
    }

    /** Whether the ad takes part in client bidding, so its own eCPM becomes its bid. */
    public boolean isBidding() {
        return bidding;
    }

    public double getPrice() {
        return price;
    }

    public int getAdType() {
        return adType;
    }

    /**
     * The ready answer in the type the caller asked for: a Boolean (2 = ready) or the status
     * itself (2 ready, 4 not ready).
     */
    public Object isReadyStatusForProto2(int status, SparseArray args, Class returnType) {
        if (returnType == Boolean.class || returnType == Boolean.TYPE) {
            return status == 2;
        }
        return status;
    }

    @Override
    public SparseArray<Object> get() {
        return null;
    }

    @Override
    public Object call(int functionId, ValueSet values, Class returnType) {
        return applyFunction(functionId, ValueSetConverter.toSparseArray(values), returnType);
    }

    @Override
    public ValueSet values() {
        return null;
    }
}
