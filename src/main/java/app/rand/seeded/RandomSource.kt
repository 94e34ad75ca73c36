/*
 * Gives Kotlin's Random API over the java.util.Random that getRandom returns, passing each call to
 * it; nextBits keeps the high bits of one nextInt.
 */
package app.rand.seeded

/**
 * A kotlin.random.Random backed by the java.util.Random that a subclass supplies (the stdlib's
 * AbstractPlatformRandom, internal there).
 */
abstract class RandomSource : kotlin.random.Random() {

    abstract fun getRandom(): java.util.Random

    /**
     * For bitCount 1..32 the mask is all ones, e.g. 8 gives 0..255; for 0 it is zero, since
     * ushr(32) shifts by 0.
     */
    override fun nextBits(bitCount: Int): Int = getRandom().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextInt(): Int = getRandom().nextInt()

    override fun nextInt(until: Int): Int = getRandom().nextInt(until)

    override fun nextLong(): Long = getRandom().nextLong()

    override fun nextBoolean(): Boolean = getRandom().nextBoolean()

    override fun nextDouble(): Double = getRandom().nextDouble()

    override fun nextFloat(): Float = getRandom().nextFloat()

    override fun nextBytes(array: ByteArray): ByteArray = array.also { getRandom().nextBytes(it) }
}
