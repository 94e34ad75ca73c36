// Stands in for an unserved analytics SDK's config internals: the prefix that config method names may
// carry (hidden in the real SDK; nothing decoded here). It comes from the plain system property
// "adconfig.prefix", empty when unset.
package adconfig;

public final class AdConfigKeys {
    public static final String PREFIX = System.getProperty("adconfig.prefix", "");

    private AdConfigKeys() {
    }
}
