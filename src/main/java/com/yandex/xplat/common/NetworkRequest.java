/*
 * Describes one request: method code, target path, encoding, extra headers, URL extras and
 * parameters.
 */
package com.yandex.xplat.common;


public interface NetworkRequest {
    int method();

    String targetPath();

    RequestEncoding encoding();

    MapJSONItem headersExtra();

    MapJSONItem urlExtra();

    MapJSONItem params();
}
