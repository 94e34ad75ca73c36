package lookup;

import android.util.SparseArray;

/**
 * The common module's data-binding variable names by BR id. Its data-bound layout declares no
 * variables, so only BR._all (0) is named.
 */
public final class BrIdMap {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
        sKeys.put(0, "_all");
    }
}
