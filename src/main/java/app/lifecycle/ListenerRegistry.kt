package app.lifecycle

import com.bumptech.glide.manager.LifecycleListener

/**
 * Where lifecycle listeners are added (onLogin) and removed (handleCallback).
 */
interface ListenerRegistry {
    fun onLogin(listener: LifecycleListener)

    fun handleCallback(helper: LifecycleListener)
}
