// Stands in for the analytics SDK's SSL helper (not served here), which app.domain.DomainResolver asks
// for the host name check of its domain request. It hands out the platform's default verifier.
package app.support2;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

public final class SslHelper {
    private SslHelper() {
    }

    public static HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }
}
