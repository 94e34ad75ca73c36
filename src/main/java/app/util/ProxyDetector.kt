/*
 * Collects reasons from four independent checks in a fixed order (JVM properties, the active
 * network's link proxy, its VPN transport, then the interface walk) and reports a proxy as soon as
 * any one reason was added. Each system lookup sits in its own try, so a failure in one still lets
 * the later checks run. getInstance hands out one lazily created shared detector.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.net.NetworkInterface

/**
 * Tells whether traffic goes through an HTTP proxy or a VPN: the JVM proxy properties, the
 * system's proxy for the active network, a VPN transport on it, and tun/ppp interfaces that are up.
 */
class ProxyDetector {

    /**
     * isProxy is true exactly when reasons is not empty; reasons keeps the order in which the
     * checks matched.
     */
    class Result(@JvmField val isProxy: Boolean, @JvmField val reasons: List<String>)

    fun detect(context: Context): Result {
        val reasons = ArrayList<String>()
        val host = System.getProperty("http.proxyHost") ?: System.getProperty("https.proxyHost")
        if (!host.isNullOrEmpty()) {
            // The port falls back from the http to the https property and then to an empty string,
            // so a host with no port property gives a reason ending in a bare colon.
            reasons.add("system proxy $host:${System.getProperty("http.proxyPort") ?: System.getProperty("https.proxyPort") ?: ""}")
        }
        try {
            val cm = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val network = cm?.activeNetwork
            if (cm != null && network != null) {
                val proxy = cm.getLinkProperties(network)?.httpProxy
                if (proxy != null && !proxy.host.isNullOrEmpty()) {
                    reasons.add("network proxy ${proxy.host}:${proxy.port}")
                }
                val caps = cm.getNetworkCapabilities(network)
                if (caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    reasons.add("vpn transport")
                }
            }
        } catch (e: Exception) {
            // no connectivity information: nothing found there
        }
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            if (interfaces != null) {
                for (nif in interfaces) {
                    val name = nif.name ?: continue
                    // Only interfaces that are up count, and the match is on the name's start, so
                    // tun0 and ppp1 both qualify.
                    if (nif.isUp && (name.startsWith("tun") || name.startsWith("ppp") || name.startsWith("pptp"))) {
                        reasons.add("interface $name")
                    }
                }
            }
        } catch (e: Exception) {
            // interfaces not readable: nothing found there
        }
        return Result(reasons.isNotEmpty(), reasons)
    }

    companion object {
        @JvmField
        @Volatile
        var instance: ProxyDetector? = null

        @JvmStatic
        fun getInstance(context: Context): ProxyDetector {
            // The volatile read skips the lock once the instance is set; the second check inside
            // the lock stops two racing threads from building two detectors.
            return instance ?: synchronized(ProxyDetector::class.java) {
                instance ?: ProxyDetector().also { instance = it }
            }
        }
    }
}
