// Stand-in for EasyHttp (com.hjq.http), which no registry serves: the result of an asynchronous request, delivered on the main thread.
package com.hjq.http.listener;

/**
 * Unlike EasyHttp's listener, this one has no onStart or onEnd.
 */
public interface OnHttpListener<T> {
    void onSucceed(T result);

    void onFail(Exception e);
}
