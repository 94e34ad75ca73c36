// Stands in for Umeng analytics internals: the event and attribute names the SDK keeps for itself,
// which app.adsdk.AdEventHandler's event report refuses. The SDK is not served here: the names come
// from the plain system property "analytics.reserved_names" (comma-separated), none when unset.
package analytics;

public final class ReservedNames {
    public static final String[] NAMES = read();

    private ReservedNames() {
    }

    private static String[] read() {
        String value = System.getProperty("analytics.reserved_names", "").trim();
        return value.isEmpty() ? new String[0] : value.split("\\s*,\\s*");
    }
}
