/*
 * Carries one network request as six final fields set in the constructor. Each NetworkRequest
 * accessor returns its field exactly as stored. The MapJSONItem arguments are held by reference,
 * so changing those maps later changes what the request reports.
 */
package com.yandex.xplat.common;


public final class SealedNetworkRequest implements NetworkRequest {

    /**
     * Stored as a bare int code. This class neither checks it nor maps it to a method name.
     */
    public final int _method;

    public final String _targetPath;

    public final MapJSONItem _params;

    public final MapJSONItem _urlExtra;

    public final MapJSONItem _headersExtra;

    public final RequestEncoding _encoding;

    /**
     * Encoding comes last in the parameter list but is assigned first. No argument is checked, so
     * a null path, map or encoding is passed straight through to the accessors.
     */
    public SealedNetworkRequest(int i, String str, MapJSONItem mapJSONItem, MapJSONItem mapJSONItem2, MapJSONItem mapJSONItem3, RequestEncoding companion) {
        this._encoding = companion;
        this._method = i;
        this._targetPath = str;
        this._params = mapJSONItem;
        this._urlExtra = mapJSONItem2;
        this._headersExtra = mapJSONItem3;
    }

    @Override // com.yandex.xplat.common.NetworkRequest
    public final RequestEncoding encoding() {
        return this._encoding;
    }

    @Override // com.yandex.xplat.common.NetworkRequest
    public final MapJSONItem headersExtra() {
        return this._headersExtra;
    }

    @Override // com.yandex.xplat.common.NetworkRequest
    public final int method() {
        return this._method;
    }

    @Override // com.yandex.xplat.common.NetworkRequest
    public final MapJSONItem params() {
        return this._params;
    }

    @Override // com.yandex.xplat.common.NetworkRequest
    public final String targetPath() {
        return this._targetPath;
    }

    @Override // com.yandex.xplat.common.NetworkRequest
    public final MapJSONItem urlExtra() {
        return this._urlExtra;
    }
}
