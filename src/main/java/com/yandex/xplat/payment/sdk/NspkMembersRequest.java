/*
 * Builds a request to the v1/nspk_bank_apps_common path for the BaseNetworkRequest base. It
 * supplies fixed encoding and method codes. It also adds one URL parameter, src, made from the
 * integer passed to the constructor.
 */
package com.yandex.xplat.payment.sdk;

import com.yandex.xplat.common.BaseNetworkRequest;
import com.yandex.xplat.common.JSONItemKind;
import com.yandex.xplat.common.MapJSONItem;

import com.yandex.xplat.common.RequestEncoding;

public final class NspkMembersRequest extends BaseNetworkRequest {

    /**
     * Stays fixed after construction and reaches the request only in its mapped string form,
     * through urlExtra.
     */
    public final int src;

    public NspkMembersRequest(int src) {
        this.src = src;
    }

    @Override
    public RequestEncoding encoding() {
        return new RequestEncoding(12);
    }

    @Override
    public int method() {
        return 1;
    }

    @Override
    public MapJSONItem urlExtra() {
        // A new map is built on every call, so callers never share or mutate one instance.
        MapJSONItem myJSON = new MapJSONItem();
        // src is sent as its name ("qr" or "sub"), not as a number.
        myJSON.putString("src", JSONItemKind.getValueType(this.src));
        return myJSON;
    }

    @Override
    public String targetPath() {
        return "v1/nspk_bank_apps_common";
    }
}
