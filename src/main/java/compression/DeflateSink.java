/*
 * Compresses bytes written through its DeflaterSink into an in-memory buffer.
 */
package compression;

import java.io.Closeable;
import java.util.zip.Deflater;

import okio.Buffer;
import okio.DeflaterSink;
import okio.Sink;

public final class DeflateSink implements Closeable {
    public final Buffer buffer;
    public final DeflaterSink deflaterSink;
    public final Deflater deflater;
    public final boolean gzip;

    public DeflateSink(boolean gzip) {
        this.gzip = gzip;
        Buffer buffer = new Buffer();
        this.buffer = buffer;
        // Level -1 selects the default compression level, and nowrap true produces raw deflate
        // output with no zlib header or checksum.
        Deflater deflater = new Deflater(-1, true);
        this.deflater = deflater;
        this.deflaterSink = new DeflaterSink((Sink) buffer, deflater);
    }

    @Override
    public final void close() throws java.io.IOException {
        this.deflaterSink.close();
    }
}
