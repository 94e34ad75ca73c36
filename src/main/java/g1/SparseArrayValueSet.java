package g1;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.SparseValueSet;

/** A ValueSet backed by a SparseArray, which it gives back as is. */
public final class SparseArrayValueSet extends SparseValueSet {
    public SparseArrayValueSet(SparseArray<Object> values) {
        super(values);
    }

    public SparseArray<Object> sparseArray() {
        return values;
    }
}
