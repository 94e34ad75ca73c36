// Stands in for Umeng analytics internals: the SDK's property lookup (the real SDK hides these values;
// nothing is decoded here). The value comes from a plain system property of that name, the name
// itself when it is not set.
package app.support2;

public final class SdkUtil {
    private SdkUtil() {
    }

    public static String getSdkProperty(String key) {
        return System.getProperty(key, key);
    }
}
