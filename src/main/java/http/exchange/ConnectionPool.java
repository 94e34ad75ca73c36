package http.exchange;

import java.util.ArrayList;
import java.util.List;

/**
 * The connections ExchangeSource hands back (OkHttp's RealConnectionPool, internal there): a
 * released one leaves the pool.
 */
public final class ConnectionPool {
    public final List<Exchange> exchanges = new ArrayList<>();

    public void release(Exchange exchange) {
        exchanges.remove(exchange);
    }
}
