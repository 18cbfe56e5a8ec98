// Stand-in for EasyHttp (com.hjq.http), which no registry serves: a listener that passes results on to a wrapped listener, if any.
package com.hjq.http.listener;

public class HttpCallback<T> implements OnHttpListener<T> {
    private final OnHttpListener<?> listener;

    public HttpCallback(OnHttpListener<?> listener) {
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSucceed(T result) {
        if (listener != null) {
            ((OnHttpListener<Object>) listener).onSucceed(result);
        }
    }

    @Override
    public void onFail(Exception e) {
        if (listener != null) {
            listener.onFail(e);
        }
    }
}
