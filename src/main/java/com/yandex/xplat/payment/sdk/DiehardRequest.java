/*
 * Base for backend requests: the method and encoding are fixed and final, and the body nests the
 * subclass parameters under a single "params" key.
 */
package com.yandex.xplat.payment.sdk;

import com.yandex.xplat.common.BaseNetworkRequest;
import com.yandex.xplat.common.MapJSONItem;

import com.yandex.xplat.common.RequestEncoding;

public abstract class DiehardRequest extends BaseNetworkRequest {
    /**
     * Subclasses override this and start from super.wrappedParams(), which here returns a new
     * empty map on every call.
     */
    public MapJSONItem wrappedParams() {
        return new MapJSONItem();
    }

    @Override
    public final int method() {
        return 2;
    }

    @Override
    public final RequestEncoding encoding() {
        return new RequestEncoding(11);
    }

    @Override
    public MapJSONItem params() {
        MapJSONItem newParams = new MapJSONItem();
        MapJSONItem wrappedParams = this.wrappedParams();
        newParams.value.put("params", wrappedParams);
        return newParams;
    }
}
