/*
 * Runs a request callback with a freshly created ApiService once the system answers this network
 * request. When a network becomes available, the whole process is bound to it while the callback
 * runs, then unbound. If binding fails, or no network is found, the callback runs on the default
 * network instead. On normal completion the callback unregisters itself, so each registration
 * serves one request.
 */
package api

import android.net.ConnectivityManager
import android.net.Network
import android.util.Log
import app.util.AppLogger

class CellularNetworkCallback(
    val connectivityManager: ConnectivityManager,
    val callback: (ApiService) -> Any?
) : ConnectivityManager.NetworkCallback() {
 
    override fun onAvailable(network: Network) {
        // Binding covers the whole process, so other sockets opened in the meantime also go
        // through this network.
        val boundSuccessfully = connectivityManager.bindProcessToNetwork(network)
        if (boundSuccessfully) {
            try {
                val client = ApiClient.createClient()
                callback(client)
            } catch (e: Exception) {
                AppLogger.error("BaseRequestClient", "Error executing request with cellular network")
                throw e
            } finally {
                // Reset binding to use the default network again.
                connectivityManager.bindProcessToNetwork(null)
                AppLogger.info("BaseRequestClient", "Unbound from cellular network")
            }
        } else {
            AppLogger.printLog(Log.WARN, "Failed to bind to cellular network, falling back to default", "BaseRequestClient")
            callback(ApiClient.createClient())
        }
        connectivityManager.unregisterNetworkCallback(this)
    }
 
    override fun onLost(network: Network) {
        super.onLost(network)
        AppLogger.printLog(Log.WARN, "Cellular network lost", "BaseRequestClient")
        // No request runs on this path.
        connectivityManager.unregisterNetworkCallback(this)
    }
 
    override fun onUnavailable() {
        super.onUnavailable()
        AppLogger.printLog(Log.WARN, "Cellular network unavailable, falling back to WiFi", "BaseRequestClient")
        callback(ApiClient.createClient())
        connectivityManager.unregisterNetworkCallback(this)
    }
}
