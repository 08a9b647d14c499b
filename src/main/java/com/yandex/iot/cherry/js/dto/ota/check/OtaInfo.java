/*
 * Holds the outcome of an update check: whether an update exists, its version, a download URL, a
 * crc32 value and a critical flag. Every field may be null. The deserializer builds instances by
 * passing the values it read together with a bit mask that marks which ones were present.
 */
package com.yandex.iot.cherry.js.dto.ota.check;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class OtaInfo {
    @NotNull
    public static final OtaInfo$Companion Companion = new OtaInfo$Companion();

    @Nullable
    public final Boolean hasUpdate;

    @Nullable
    public final String version;

    @Nullable
    public final String downloadUrl;

    @Nullable
    public final Long crc32;

    @Nullable
    public final Boolean critical;

    // Each bit of seen marks a field that was present in the decoded input
    public OtaInfo(int seen, Boolean hasUpdate, String version, String downloadUrl, Long crc32, Boolean critical) {
        // A field whose bit is clear is set to null even if a non-null argument was passed. For
        // example, seen = 3 keeps hasUpdate and version and nulls the other three.
        if ((seen & 1) == 0) {
            this.hasUpdate = null;
        } else {
            this.hasUpdate = hasUpdate;
        }

        if ((seen & 2) == 0) {
            this.version = null;
        } else {
            this.version = version;
        }

        if ((seen & 4) == 0) {
            this.downloadUrl = null;
        } else {
            this.downloadUrl = downloadUrl;
        }

        if ((seen & 8) == 0) {
            this.crc32 = null;
        } else {
            this.crc32 = crc32;
        }

        if ((seen & 16) == 0) {
            this.critical = null;
        } else {
            this.critical = critical;
        }
    }
}
