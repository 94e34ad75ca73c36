/*
 * Returns the calling thread's shared ThreadLocalRandom instance and keeps no state or seed of its
 * own.
 */
package app.rand.threadlocal

import app.rand.seeded.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/*****
 * 随机
 ****/
class ThreadLocalRandomProvider : RandomSource(){
    override fun getRandom(): Random {
        val random = ThreadLocalRandom.current()
        return random
    }
}
