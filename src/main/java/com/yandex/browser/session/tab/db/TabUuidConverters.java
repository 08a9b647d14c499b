/*
 * Converts tab UUIDs to and from database blobs through DaggerKt helpers, passing null through as
 * null in both directions.
 */
package com.yandex.browser.session.tab.db;

import com.yandex.browser.utils.DaggerKt;

import java.util.UUID;

public final class TabUuidConverters {
    public UUID blobToUuid(byte[] bytes) {
        if (bytes != null) {
            return DaggerKt.blobToUuid(bytes);
        }
        return null;
    }

    public byte[] uuidToBlob(UUID uuid) {
        if (uuid != null) {
            return DaggerKt.bytes(uuid);
        }
        return null;
    }
}
