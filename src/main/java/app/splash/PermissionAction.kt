package app.splash

import android.util.Log
import api.ApiClient

/**
 * Capture-free callbacks handed to the permission request: each screen passes one kind for the
 * denied (and, where it has nothing else to run, the granted) outcome and the next kind for the
 * rationale outcome. Kind 27 is the lazy factory behind ApiClient's service instance.
 */
class PermissionAction<T>(private val kind: Int) : Function0<T> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        when (kind) {
            27 -> return ApiClient.createApi() as T
            6, 10, 15, 17, 21, 23, 25 -> Log.i(TAG, "${screen()}: permission request finished")
            else -> Log.i(TAG, "${screen()}: permission denied, rationale can be shown again")
        }
        return Unit as T
    }

    private fun screen(): String = when (kind) {
        6, 7 -> "audio compress"
        10, 11 -> "compress"
        15, 16 -> "file send"
        17, 18 -> "image compress"
        21, 22 -> "top video"
        23, 24 -> "video compress"
        else -> "discovery"
    }

    private companion object {
        const val TAG = "PermissionAction"
    }
}
