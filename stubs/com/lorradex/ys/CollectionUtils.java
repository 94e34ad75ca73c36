// Stand-in for com.lorradex.ys.CollectionUtils, an obfuscated class of the CSJ/Pangle ad SDK (not served): null-safe collection checks.
package com.lorradex.ys;

import java.util.Collection;
import java.util.List;

public class CollectionUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** A list is invalid when it is empty or starts with a null element. */
    public static boolean isInvalid(List<?> list) {
        return isEmpty(list) || list.get(0) == null;
    }
}
