/*
 * Wraps a Source so that closing it also updates the exchange's shared reference count under the
 * pool's lock, and hands the exchange to pool.release when the count reaches zero and no new
 * exchanges are allowed.
 */
package http.exchange;

import java.io.IOException;

import okio.ForwardingSource;
import okio.Source;

public final class ExchangeSource extends ForwardingSource
{
    /**
     * Set on the first close, so later calls do not decrement the count again.
     */
    public boolean closed;
    public final ConnectionPool pool;
    public final Exchange exchange;

    public ExchangeSource(Source delegate, ConnectionPool aPool, Exchange aExchange)
    {
        super(delegate);
        pool = aPool;
        exchange = aExchange;
    }

    @Override
    public final void close() throws IOException
    {
        super.close();

        if (!closed)
        {
            closed = true;
            // Release the exchange once its last source is closed and it is flagged.
            synchronized (pool)
            {
                if (--exchange.refCount == 0 && exchange.noNewExchanges)
                {
                    pool.release(exchange);
                }
            }
        }
    }
}
