// Stand-in for EasyHttp (com.hjq.http), which no registry serves: the app's hook that turns a response into the result, and a failure into the exception reported.
package com.hjq.http.config;

import java.lang.reflect.Type;

import okhttp3.Response;

public interface IRequestHandler {
    Object requestSuccess(IRequestApi api, Response response, Type type) throws Exception;

    Exception requestFail(IRequestApi api, Exception e);
}
