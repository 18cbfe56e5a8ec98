// Stand-in for EasyHttp (com.hjq.http), which no registry serves: the one shared setting of client, server address, handler and headers.
package com.hjq.http;

import com.hjq.http.config.IRequestHandler;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public final class EasyConfig {
    private static EasyConfig instance;

    private OkHttpClient client;
    private String server;
    private IRequestHandler handler;
    private final Map<String, String> headers = new LinkedHashMap<>();

    private EasyConfig() {
    }

    public static synchronized EasyConfig getInstance() {
        if (instance == null) {
            instance = new EasyConfig();
        }
        return instance;
    }

    /**
     * Unlike EasyHttp, whose with() makes a new setting that only into() installs, this writes the
     * client into the shared instance at once.
     */
    public static EasyConfig with(OkHttpClient client) {
        EasyConfig config = getInstance();
        config.client = client;
        return config;
    }

    public EasyConfig setServer(String server) {
        this.server = server;
        return this;
    }

    public EasyConfig setHandler(IRequestHandler handler) {
        this.handler = handler;
        return this;
    }

    public void into() {
        if (server == null) {
            throw new IllegalStateException("EasyConfig: the server address is not set");
        }
    }

    public synchronized EasyConfig addHeader(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return this;
    }

    synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    String getServer() {
        return server;
    }

    IRequestHandler getHandler() {
        return handler;
    }

    synchronized Map<String, String> getHeaders() {
        return new LinkedHashMap<>(headers);
    }
}
