/*
 * Creates Handlers that post asynchronous messages, so a synchronization barrier on the looper
 * does not hold them back. The route depends on the platform level: the static createAsync factory
 * on SDK 28 and later, a hidden three-argument constructor before that, and a plain Handler if
 * that constructor is missing. When the class is first loaded, the companion's init block builds a
 * coroutine dispatcher on the main looper through the same path.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

abstract class AsyncHandlerFactory {

    companion object {
        @Volatile private var choreographer: Choreographer? = null

        init {
            // Builds the main-thread context once; a failure is ignored
            runCatching {
                createHandler(Looper.getMainLooper()).asCoroutineDispatcher()
            }.getOrNull()
        }

        @JvmStatic
        fun createHandler(looper: Looper): Handler {
            return when {
                Build.VERSION.SDK_INT >= 28 -> {
                    // A failed lookup or invoke in this branch is not caught here, so the
                    // exception goes to the caller, unlike the older branch.
                    val createAsyncMethod = Handler::class.java.getDeclaredMethod(
                        "createAsync",
                        Looper::class.java,
                    )
                    createAsyncMethod.invoke(null, looper) as Handler
                }

                else -> {
                    // Older releases only offer the async flag through a hidden constructor
                    try {
                        val constructor = Handler::class.java.getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType,
                        )
                        // The final true is the async flag, and the null callback leaves message
                        // handling to the Handler itself.
                        constructor.newInstance(looper, null, true)
                    } catch (_: NoSuchMethodException) {
                        Handler(looper)
                    }
                }
            }
        }
    }
}
