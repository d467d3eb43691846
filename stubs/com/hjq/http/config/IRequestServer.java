package com.hjq.http.config;

/** Stand-in for EasyHttp's server description (com.hjq.http.config.IRequestServer); a marker here. */
public interface IRequestServer {
}
