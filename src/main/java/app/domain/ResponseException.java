/*
 * Wraps a non-successful Retrofit Response, which SuccessOnlyObserver signals downstream as the
 * error.
 */
package app.domain;

import retrofit2.HttpException;

import retrofit2.Response;

/**
 * HTTP 响应异常
 */
public final class ResponseException extends HttpException {

    public ResponseException(Response response) {
        super(response);
    }
}
