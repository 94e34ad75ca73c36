package app.callback;

import java.util.HashMap;

/**
 * The permission module's data-bound layouts by their "layout/<name>_0" tag. The module has none,
 * so the table is empty (as INTERNAL_LAYOUT_ID_LOOKUP is).
 */
public final class LayoutIdLookup {
    public static final HashMap<String, Integer> keys = new HashMap<String, Integer>(0);
}
