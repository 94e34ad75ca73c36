package app.net

import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import okhttp3.internal.platform.Platform
import okhttp3.internal.tls.CertificateChainCleaner
import java.security.cert.Certificate
import java.security.cert.X509Certificate

/**
 * Kind 0 needs foo as Handshake and bar as Address. Any other kind needs a certificate list and a
 * hostname. Wrong types throw ClassCastException.
 */
class PinnerCheckFunction(private val certificatePinner: CertificatePinner, private val foo: Any, private val bar: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val handshake = foo as Handshake
            val address = bar as Address
            // Cleans the peer chain for the address host. The pinner's own chain cleaner is internal
            // to OkHttp; the platform's default cleaner (the one OkHttpClient gives the pinner with
            // the default trust manager) does this work.
            CertificateChainCleaner.get(Platform.get().platformTrustManager()).clean(
                handshake.peerCertificates,
                address.url.host
            )
        }
        else -> {
            val cleanedPeerCertificates = foo as List<*>
            val hostname = bar as String
            @Suppress("UNCHECKED_CAST")
            CertificateChainCleaner.get(Platform.get().platformTrustManager())
                .clean(cleanedPeerCertificates as List<Certificate>, hostname)
                .map { it as X509Certificate }
        }
    }

}
