package com.yandex.passport.common.network;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Builds one request against a base URL: the path and query go into the URL, headers into the
 * request. Subclasses give the method and body in build.
 */
public abstract class RequestBuilder {
    public final Request.Builder requestBuilder = new Request.Builder();
    public final HttpUrl.Builder urlBuilder;

    public RequestBuilder(String baseUrl) {
        this.urlBuilder = HttpUrl.get(baseUrl).newBuilder();
    }

    public abstract Request build();

    /** Appends the segments of path to the base URL's path; a leading slash is dropped. */
    public final void path(String path) {
        this.urlBuilder.addPathSegments(path.startsWith("/") ? path.substring(1) : path);
    }

    public final void header(String name, String value) {
        this.requestBuilder.header(name, value);
    }

    /** A null value drops the parameter, as form does for fields. */
    public final void query(String name, String value) {
        if (value != null) {
            this.urlBuilder.addQueryParameter(name, value);
        }
    }

    public final void query(Map<String, String> values) {
        for (Map.Entry<String, String> entry : values.entrySet()) {
            query(entry.getKey(), entry.getValue());
        }
    }
}
