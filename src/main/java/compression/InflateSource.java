/*
 * Holds the state for inflating bytes from an in-memory buffer; the inflater and its source are
 * set up outside the constructor.
 */
package compression;

import java.io.Closeable;
import java.util.zip.Inflater;

import okio.Buffer;
import okio.InflaterSource;

public final class InflateSource implements Closeable {
    public final Buffer buffer;
    public Inflater inflater;
    public final boolean gzip;
    public InflaterSource source;

    public InflateSource(boolean gzip) {
        this.gzip = gzip;
        this.buffer = new Buffer();
    }

    @Override
    public final void close() throws java.io.IOException {
        InflaterSource inflaterSource = this.source;
        // The source may never have been created, so close allows null; clearing both fields makes
        // a second close do nothing.
        if (inflaterSource != null) {
            inflaterSource.close();
        }
        this.source = null;
        this.inflater = null;
    }
}
