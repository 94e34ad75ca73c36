package app.identifier

import android.content.Context
import com.github.gzuliyujiang.oaid.DeviceID
import com.github.gzuliyujiang.oaid.IGetter

/**
 * The app's one entry to the OAID SDK. Every form answers through the SDK's getter; [fetchOaid]
 * hands the id, or "" when the SDK has none, to a plain function.
 */
object ContextProvider {
    @JvmStatic
    fun getOaid(context: Context, getter: IGetter) {
        DeviceID.getOAID(context, getter)
    }

    @JvmStatic
    fun fetch(context: Context, getter: IGetter) {
        getOaid(context, getter)
    }

    @JvmStatic
    fun fetchOaid(context: Context, onResult: (String) -> Unit) {
        getOaid(context, object : IGetter {
            override fun onOAIDGetComplete(result: String) = onResult(result)

            override fun onOAIDGetError(error: Exception) = onResult("")
        })
    }
}
