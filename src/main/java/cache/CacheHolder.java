/*
 * Holds one process-wide, insertion-ordered map, created when the class is first loaded.
 */
package cache;

import java.util.LinkedHashMap;

public abstract class CacheHolder {

    public static final LinkedHashMap cache;

    static {
        cache = new LinkedHashMap();
    }

}
