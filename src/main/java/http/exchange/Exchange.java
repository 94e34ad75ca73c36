package http.exchange;

/**
 * A pooled connection's use count as ExchangeSource reads it (OkHttp keeps this state in
 * RealConnection, whose fields are internal there): how many open exchanges still use it, and
 * whether it takes no new ones.
 */
public final class Exchange {
    public int refCount;
    public boolean noNewExchanges;
}
