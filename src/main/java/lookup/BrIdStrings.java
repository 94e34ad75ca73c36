package lookup;

import android.util.SparseArray;

/**
 * The app module's data-binding variable names by BR id. Its data-bound layouts declare no
 * variables, so only BR._all (0) is named.
 */
public final class BrIdStrings {
    public static final SparseArray<String> keys = new SparseArray<String>(1);

    static {
        keys.put(0, "_all");
    }
}
