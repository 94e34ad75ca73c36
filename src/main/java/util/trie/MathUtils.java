package util.trie;

public abstract class MathUtils
{
    /** Casts to int, clamping values above Integer.MAX_VALUE to Integer.MAX_VALUE. */
    public static final int toIntSaturated(long v)
    {
        // Only the upper bound is clamped; below Integer.MIN_VALUE the narrowing cast keeps the
        // low 32 bits.
        return v > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) v;
    }
}
