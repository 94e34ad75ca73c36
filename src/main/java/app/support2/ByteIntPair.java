/*
 * Immutable holder pairing one byte with one int, both exposed as public final fields.
 */
package app.support2;

public final class ByteIntPair {

    public final byte byteValue;
    public final int intValue;

    public ByteIntPair(byte b, int i) {
        byteValue = b;
        intValue = i;
    }
}
