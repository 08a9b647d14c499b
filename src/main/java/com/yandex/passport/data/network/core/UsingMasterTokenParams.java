/*
 * Implemented by request params that carry a raw master token string.
 */
package com.yandex.passport.data.network.core;

public interface UsingMasterTokenParams {
    String getMasterTokenRaw();
}
