package app.net

import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake

/**
 * Kind 0 needs foo as Handshake and bar as Address. Any other kind needs a certificate list and a
 * hostname. Wrong types throw ClassCastException.
 */
class PinnerCheckFunction(private val certificatePinner: CertificatePinner, private val foo: Any, private val bar: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val handshake = foo as Handshake
            val address = bar as Address
            // Throws if the pinner has no chain cleaner. Cleans the peer chain for the address
            // host.
            certificatePinner.certificateChainCleaner!!.clean(
                address.url.host,
                handshake.peerCertificates
            )
        }
        else -> {
            val cleanedPeerCertificates = foo as List<*>
            val hostname = bar as String
            CertificatePinner.a(
                certificatePinner,
                cleanedPeerCertificates,
                hostname
            )
        }
    }

}
