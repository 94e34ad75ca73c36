package app.domain;

import app.ad.AdLoadException;

import app.task.TaskResult;

/**
 * HTTP 响应异常
 */
public final class ResponseException extends AdLoadException {

    /**
     * Wraps the unsuccessful TaskResult; SuccessOnlyObserver raises it for failed results.
     */
    public ResponseException(TaskResult response) {
        super(response);
    }
}
