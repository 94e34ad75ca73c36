/*
 * Immutable record pairing a payload with an integer type and a timestamp, all set once in the
 * constructor.
 */
package compression;

import okio.ByteString;

public final class Chunk {
    public final ByteString data;
    public final int type;
    public final long timestamp;

    public Chunk(int type, ByteString data, long timestamp) {
        this.type = type;
        this.data = data;
        this.timestamp = timestamp;
    }
}
