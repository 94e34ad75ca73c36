/*
 * Gives each thread its own java.util.Random, seeded from the current millisecond time when that
 * thread first asks.
 */
package app.rand.seeded

import java.util.Random

/*****
 * 伪随机
 ****/
class SeededRandomProvider : RandomSource(){
    val seededRandom: ThreadLocal<Random> = ThreadLocal.withInitial {
        val seed = System.currentTimeMillis()
        val random = Random(seed)
        return@withInitial random
    }
    override fun getRandom(): Random {
        return seededRandom.get()
    }
}
