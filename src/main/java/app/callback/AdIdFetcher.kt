package app.callback

import com.github.gzuliyujiang.oaid.IGetter
import java.util.concurrent.CountDownLatch

/**
 * OAID getter for callers that wait on a latch: kind 5 puts the id ("" on error) in ids[0] and
 * counts the latch down either way, so the waiting caller always goes on.
 */
class AdIdFetcher(
    @JvmField val kind: Int,
    @JvmField val ids: Array<String?>,
    @JvmField val latch: CountDownLatch,
) : IGetter {
    override fun onOAIDGetComplete(result: String) {
        ids[0] = result
        latch.countDown()
    }

    override fun onOAIDGetError(error: Exception) {
        ids[0] = ""
        latch.countDown()
    }
}
