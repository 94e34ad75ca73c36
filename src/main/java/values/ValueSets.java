/*
 * Helpers for reading typed values. defaultValue gives false or zero for boolean and numeric
 * types. resolveValue unwraps a lazy value and checks its type before falling back.
 */
package values;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.function.Function;
import java.util.function.Supplier;

public abstract class ValueSets {
    public static Object defaultValue(Class cls) {
        if (cls == Boolean.class || cls == Boolean.TYPE) {
            return Boolean.FALSE;
        }
        if (cls == Integer.class || cls == Integer.TYPE) {
            return 0;
        }
        if (cls == Long.class || cls == Long.TYPE) {
            return 0L;
        }
        if (cls == Float.class || cls == Float.TYPE) {
            return Float.valueOf(0.0f);
        }
        if (cls == Double.class || cls == Double.TYPE) {
            return Double.valueOf(0.0d);
        }
        // Any other class, such as char, byte, short or String, gets null.
        return null;
    }

    public static Object resolveValue(Object obj, Class cls, Object obj2) {
        if (obj instanceof ValueSet.ValueGetter) {
            obj = ((ValueSet.ValueGetter) obj).get();
        } else if ((obj instanceof Supplier) && !(obj instanceof Function) && !(obj instanceof ValueSet)) {
            obj = ((Supplier) obj).get();
        }
        // isInstance is false for null and for primitive classes such as Integer.TYPE, so both
        // return the fallback. A Supplier yielding 5 gives 5 with Integer.class and the fallback
        // with String.class.
        return cls.isInstance(obj) ? obj : obj2;
    }
}
