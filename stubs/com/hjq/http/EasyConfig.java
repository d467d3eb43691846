package com.hjq.http;

import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestServer;

import okhttp3.OkHttpClient;

/**
 * Stand-in for EasyHttp's configuration (com.hjq.http.EasyConfig): holds what it is given; into() makes it the
 * one in force. Nothing in the app sends through EasyHttp.
 */
public final class EasyConfig {

    private static volatile EasyConfig instance;

    private final OkHttpClient client;
    private IRequestServer server;
    private IRequestHandler handler;
    /**
     * The log flag and retry count are only stored here; in EasyHttp they switch request logging
     * and set how often a failed request is retried.
     */
    private boolean logEnabled;
    private int retryCount;

    private EasyConfig(OkHttpClient client) {
        this.client = client;
    }

    public static EasyConfig with(OkHttpClient client) {
        return new EasyConfig(client);
    }

    public static EasyConfig getInstance() {
        return instance;
    }

    public EasyConfig setLogEnabled(boolean enabled) {
        logEnabled = enabled;
        return this;
    }

    public EasyConfig setServer(IRequestServer server) {
        this.server = server;
        return this;
    }

    public EasyConfig setHandler(IRequestHandler handler) {
        this.handler = handler;
        return this;
    }

    public EasyConfig setRetryCount(int count) {
        retryCount = count;
        return this;
    }

    public IRequestServer getServer() {
        return server;
    }

    public void into() {
        if (client == null || server == null || handler == null) {
            throw new IllegalArgumentException("The OkHttp client, the server and the handler must be set");
        }
        instance = this;
    }
}
