package lookup;

import com.fentetix.common.R;

import java.util.HashMap;

/** The common module's data-bound layouts by their "layout/<name>_0" root tag. */
public final class LayoutIdMap {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
        sKeys.put("layout/activity_base_head_0", R.layout.activity_base_head);
    }
}
