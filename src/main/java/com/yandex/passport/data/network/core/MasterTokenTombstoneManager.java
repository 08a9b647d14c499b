package com.yandex.passport.data.network.core;

/**
 * Keeps info on master tokens handed to master-token requests; a successful request deletes the
 * info stored for its token.
 */
public interface MasterTokenTombstoneManager {
    void deleteMasterTokenInfo(String masterTokenRaw, String source);
}
