/*
 * Request base whose headersExtra, params and urlExtra each return a new empty map on every call;
 * subclasses may override any of them.
 */
package com.yandex.xplat.common;

public abstract class BaseNetworkRequest implements NetworkRequest {
    @Override
    public MapJSONItem headersExtra() {
        return new MapJSONItem();
    }

    @Override
    public MapJSONItem params() {
        return new MapJSONItem();
    }

    @Override
    public MapJSONItem urlExtra() {
        return new MapJSONItem();
    }
}
