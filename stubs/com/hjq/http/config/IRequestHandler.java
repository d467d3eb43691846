package com.hjq.http.config;

/** Stand-in for EasyHttp's response handler (com.hjq.http.config.IRequestHandler); a marker here. */
public interface IRequestHandler {
}
