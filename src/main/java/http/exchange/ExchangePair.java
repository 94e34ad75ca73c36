package http.exchange;

import okhttp3.Request;
import okhttp3.Response;

/**
 * ExchangePair is a pair of a request and its corresponding response.
 */
public final class ExchangePair {
    public final Request request;
    public final Response response;

    /**
     * No null check is made, so either request or response may be null.
     */
    public ExchangePair(Request request, Response response) {
        this.request = request;
        this.response = response;
    }
}
