package app.callback;

import android.util.SparseArray;

/**
 * The permission module's data-binding variable names by BR id. Its layouts declare no
 * variables, so only BR._all (0) is named.
 */
public final class BrIdLookup {
    public static final SparseArray<String> keys = new SparseArray<String>(1);

    static {
        keys.put(0, "_all");
    }
}
