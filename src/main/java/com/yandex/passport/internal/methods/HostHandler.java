/*
 * Holds shared HostHandler constants, one per key, each built with kind 10 and handed to
 * MerchantUrl. CodeArgument's String constructor uses INSTANCE, so its value goes under the key
 * host. Keys mix hyphens and underscores, and each must be spelled exactly as it is wherever the
 * entry is read.
 */
package com.yandex.passport.internal.methods;

import com.yandex.pay.token.MerchantUrl;

public final class HostHandler
extends MerchantUrl {
    public static final HostHandler ACCOUNT_NAME = new HostHandler("account-name", 10);
    public static final HostHandler BRAND = new HostHandler("brand", 10);
    public static final HostHandler CRSF_TOKEN = new HostHandler("crsf_token", 10);
    public static final HostHandler DEBUG_JSON = new HostHandler("debug-json", 10);
    public static final HostHandler DEVICE_CODE = new HostHandler("device-code", 10);
    public static final HostHandler FROM_VALUE_KEY = new HostHandler("from-value-key", 10);
    public static final HostHandler INSTANCE = new HostHandler("host", 10);
    public static final HostHandler MACHINE_READABLE_LOGIN = new HostHandler("machine-readable-login", 10);
    public static final HostHandler MASTER_TOKEN = new HostHandler("master-token", 10);
    public static final HostHandler NORMALIZED_DISPLAY_LOGIN = new HostHandler("normalized_display_login", 10);
    public static final HostHandler OAUTH_TOKEN = new HostHandler("oauth-token", 10);
    public static final HostHandler PROCESS_TAG = new HostHandler("process_tag", 10);
    /**
     * Uses the same oauth-token key as OAUTH_TOKEN, so values written through either one land in
     * the same Bundle entry and the later write replaces the earlier.
     */
    public static final HostHandler OAUTH_TOKEN_2 = new HostHandler("oauth-token", 10);
    public static final HostHandler SERVICE = new HostHandler("service", 10);
    public static final HostHandler STASH_CELL = new HostHandler("stash-cell", 10);
    public static final HostHandler TRACK_ID = new HostHandler("track-id", 10);
    public static final HostHandler URL = new HostHandler("url", 10);
    public static final HostHandler USER_CODE = new HostHandler("user-code", 10);
    public static final HostHandler USER_ID_URL = new HostHandler("user_id_url", 10);

    /**
     * kind goes to MerchantUrl unchanged; every constant here passes 10, while ClientIdHandler
     * passes 2.
     */
    public HostHandler(String key, int kind) {
        super(key, kind);
    }
}
