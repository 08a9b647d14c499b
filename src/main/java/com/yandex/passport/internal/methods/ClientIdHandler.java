/*
 * Holds shared ClientIdHandler constants, one per key, each built with kind 2 and handed to
 * MerchantUrl. Arguments use these constants rather than building their own handlers, so each key
 * string exists in one place.
 */
package com.yandex.passport.internal.methods;

import com.yandex.pay.token.MerchantUrl;

public final class ClientIdHandler
extends MerchantUrl {
    public static final ClientIdHandler INSTANCE = new ClientIdHandler("client_id", 2);
    public static final ClientIdHandler DEVICE_NAME = new ClientIdHandler("device-name", 2);
    public static final ClientIdHandler LOCATION_ID = new ClientIdHandler("location_id", 2);
    public static final ClientIdHandler EXTRA = new ClientIdHandler("extra", 2);
    public static final ClientIdHandler EXTRA_TAG = new ClientIdHandler("extra_tag", 2);
    public static final ClientIdHandler URI = new ClientIdHandler("uri", 2);
    public static final ClientIdHandler PUSH_CODE = new ClientIdHandler("push_code", 2);
    public static final ClientIdHandler PUSH_ID = new ClientIdHandler("push_id", 2);
    public static final ClientIdHandler STASH_VALUE = new ClientIdHandler("stash-value", 2);
    public static final ClientIdHandler TOKEN_VALUE = new ClientIdHandler("token-value", 2);

    /**
     * kind goes to MerchantUrl unchanged; every constant here passes 2, while HostHandler passes
     * 10, so the two classes differ only in that kind.
     */
    public ClientIdHandler(String key, int kind) {
        super(key, kind);
    }
}
