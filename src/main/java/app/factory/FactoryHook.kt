package app.factory

/**
 * Called when a factory's state is reset and handed on.
 */
interface FactoryHook {
    fun onResetAndTransfer()
}
