// Stand-in for EasyHttp (com.hjq.http), which no registry serves: starts a GET or POST request tied to a lifecycle owner.
package com.hjq.http;

import androidx.lifecycle.LifecycleOwner;

public final class EasyHttp {
    private EasyHttp() {
    }

    public static HttpRequest get(LifecycleOwner owner) {
        return new HttpRequest(owner, "GET");
    }

    public static HttpRequest post(LifecycleOwner owner) {
        return new HttpRequest(owner, "POST");
    }
}
