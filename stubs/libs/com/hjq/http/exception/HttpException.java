// Stand-in for EasyHttp (com.hjq.http), which no registry serves: a failed request (network failures carry the IOException as cause).
package com.hjq.http.exception;

public class HttpException extends Exception {
    public HttpException(String message) {
        super(message);
    }

    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
