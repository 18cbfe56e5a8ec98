// Stand-in for EasyHttp (com.hjq.http), which no registry serves: an api object gives its path; its @HttpRename fields are the parameters.
package com.hjq.http.config;

public interface IRequestApi {
    String getApi();
}
