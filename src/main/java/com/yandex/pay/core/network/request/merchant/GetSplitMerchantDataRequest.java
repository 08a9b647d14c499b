/*
 * Describes a single endpoint call that fetches data for one merchant; the constructor fixes name,
 * method code, path and query encoding, and the getters return them unchanged to the Request base.
 */
package com.yandex.pay.core.network.request.merchant;

import com.yandex.pay.core.network.request.Request;
import com.yandex.pay.core.network.request.RequestEncoding;
import com.yandex.pay.core.network.request.RequestEncoding$Query;

public final class GetSplitMerchantDataRequest extends Request {
    public final String requestName;
    public final int method;
    public final String requestPath;
    public final RequestEncoding$Query requestEncoding;

    public GetSplitMerchantDataRequest(String merchantId) {
        super(null);

        this.requestName = "get_split_merchant_data";
        this.method = 1;
        // The id is spliced between fixed segments, so "m1" gives "api/v1/merchants/m1/data"; a
        // null id becomes the text "null" in the path.
        this.requestPath = "api/v1/merchants/" + merchantId + "/data";
        this.requestEncoding = RequestEncoding$Query.INSTANCE;
    }

    @Override
    public String getRequestName() {
        return requestName;
    }

    @Override
    public int getMethod() {
        return method;
    }

    @Override
    public String getRequestPath() {
        return requestPath;
    }

    @Override
    public RequestEncoding getRequestEncoding() {
        return requestEncoding;
    }
}
