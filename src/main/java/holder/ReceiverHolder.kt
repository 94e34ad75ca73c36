package holder

/**
 * Holds a receiver whose pending work TaskRunnable (kind 2) runs on its thread.
 */
class ReceiverHolder(@JvmField val receiver: Receiver) {
    fun interface Receiver {
        fun handle()
    }
}
