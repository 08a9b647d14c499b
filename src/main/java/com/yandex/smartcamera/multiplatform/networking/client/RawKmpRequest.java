/*
 * Immutable request description: target URL, method as an int code, headers, body and content
 * type, each stored exactly as passed.
 */
package com.yandex.smartcamera.multiplatform.networking.client;

import java.util.Map;

public final class RawKmpRequest {
    public final RequestBody body;
    public final String contentType;
    public final Map headers;
    public final int method;
    public final KmpUrl url;

    public RawKmpRequest(KmpUrl url, int method, Map headers, RequestBody body, String contentType) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.contentType = contentType;
    }
}
