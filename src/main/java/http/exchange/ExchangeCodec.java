/*
 * Declares a codec that can be aborted and that exposes a body Sink.
 */
package http.exchange;

import okio.Sink;

public interface ExchangeCodec
{
    void abort();

    Sink body();
}
