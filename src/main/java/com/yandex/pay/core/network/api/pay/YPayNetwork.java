/*
 * Pairs a map of HTTP clients with one backend's base URL and an id for that backend. Each
 * URL-typed constructor delegates to the two-argument one for the client map, then sets classId
 * and copies the URL's string into baseUrl: 0 for Pay, 1 for MobPayment, 2 for Trust.
 */
package com.yandex.pay.core.network.api.pay;

import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiBaseUrl;
import com.yandex.pay.core.network.api.trust.TrustApiBaseUrl;
import com.yandex.pay.core.network.serializer.Serializer;

import java.util.Map;

public final class YPayNetwork {
    public int classId;

    public final Map okHttpClients;

    public String baseUrl;

    public YPayNetwork(
            PayApiBaseUrl payApiBaseUrl,
            Map okHttpClients,
            Serializer serializer
    ) {
        this(okHttpClients, serializer);
        this.classId = 0;
        this.baseUrl = payApiBaseUrl.value;
    }

    public YPayNetwork(
            TrustApiBaseUrl trustApiBaseUrl,
            Map okHttpClients,
            Serializer serializer
    ) {
        this(okHttpClients, serializer);
        this.classId = 2;
        this.baseUrl = trustApiBaseUrl.value;
    }

    public YPayNetwork(
            Map okHttpClients,
            Serializer serializer
    ) {
        // Stores only the client map, not the serializer; classId keeps its default 0 and baseUrl
        // stays null unless a calling constructor sets them.
        this.okHttpClients = okHttpClients;
    }

    public YPayNetwork(
            MobilePaymentApiBaseUrl mobilePaymentBaseUrl,
            Map okHttpClients,
            Serializer serializer
    ) {
        this(okHttpClients, serializer);
        this.classId = 1;
        this.baseUrl = mobilePaymentBaseUrl.value;
    }
}
