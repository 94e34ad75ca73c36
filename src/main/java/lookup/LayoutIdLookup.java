package lookup;

import com.lanlavel.mfjys.R;

import java.util.HashMap;

/** The app module's data-bound layouts by their "layout/<name>_0" root tag. */
public final class LayoutIdLookup {
    public static final HashMap<String, Integer> keys = new HashMap<String, Integer>(2);

    static {
        keys.put("layout/activity_qr_code_scan_0", R.layout.activity_qr_code_scan);
        keys.put("layout/feature_fragment_discovery_0", R.layout.feature_fragment_discovery);
    }
}
