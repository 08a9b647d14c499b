package com.yandex.passport.data.network.core;

/**
 * Marker type handed to master-token requests. It declares no methods.
 */
public interface MasterTokenTombstoneManager {
}
