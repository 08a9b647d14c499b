package com.yandex.xplat.payment.sdk;

import com.yandex.xplat.common.BaseNetworkRequest;
import com.yandex.xplat.common.MapJSONItem;

import okio.AsyncTimeout$Companion;

/**
 * Subclasses extend wrappedParams(). params() always nests that map under one "params" key, e.g.
 * {"params": {"purchase_token": "..."}}.
 */
public abstract class DiehardRequest extends BaseNetworkRequest {
    public MapJSONItem wrappedParams() {
        return new MapJSONItem();
    }

    @Override
    public final int method() {
        return 2;
    }

    @Override
    public final AsyncTimeout$Companion encoding() {
        return new AsyncTimeout$Companion(11);
    }

    @Override
    public MapJSONItem params() {
        MapJSONItem newParams = new MapJSONItem();
        MapJSONItem wrappedParams = this.wrappedParams();
        newParams.value.put("params", wrappedParams);
        return newParams;
    }
}
