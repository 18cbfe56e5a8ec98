// Stand-in for EasyHttp (com.hjq.http), which no registry serves: a response the server answered with a failure result, carrying the parsed result.
package com.hjq.http.exception;

public class ResultException extends HttpException {
    private final Object result;

    public ResultException(String message, Object result) {
        super(message);
        this.result = result;
    }

    public Object getResult() {
        return result;
    }
}
