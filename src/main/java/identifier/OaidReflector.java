/*
 * Loads an identifier provider class by name at class load, creates an instance and keeps its
 * getOAID(Context) method.
 */
package identifier;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

public abstract class OaidReflector {

    public static Class idProviderClass;

    public static Object idProvider;

    public static Method getOaidMethod;

    static {
        // The steps run in order and any failure ends the block with a log entry: with no such
        // class all three fields stay null, while if only getVAID is missing, getOaidMethod is
        // already set.
        try {
            idProviderClass = Class.forName("com.android.id.impl.IdProviderImpl");
            idProvider = idProviderClass.newInstance();
            idProviderClass.getMethod("getUDID", Context.class);
            getOaidMethod = idProviderClass.getMethod("getOAID", Context.class);
            idProviderClass.getMethod("getVAID", Context.class);
            idProviderClass.getMethod("getAAID", Context.class);
        } catch (Exception exception) {
            Log.e("IdentifierManager", "reflect exception!", exception);
        }
    }
}
