package imageheader

/** Reads an image header from a stream: unsigned 16/8-bit values, a byte run, a skip. */
interface HeaderReader {
    fun readUInt16(): Int

    fun readUInt8(): Short

    fun read(bytes: ByteArray, length: Int): Int

    fun skip(n: Long): Long
}
