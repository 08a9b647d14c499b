/*
 * Immutable value holder for one installed app as built by ApplicationInfoUtils: package id,
 * label, version text and permission bitmask, each exposed as a public final field and through a
 * getter.
 */
package com.yandex.browser.application_info;

import androidx.annotation.NonNull;

public class NativeApplicationInfo {
    @NonNull
    public final String mApplicationId;
    @NonNull
    public final String mDisplayName;
    @NonNull
    public final String mDisplayVersion;
    /**
     * Boxed bitmask from SuspiciousPermissions.fromManifestPermissions; it is zero when the app
     * requests none of the tracked permissions.
     */
    @NonNull
    public final Long  mPermissionsFlags;

    public NativeApplicationInfo(
            @NonNull final String mApplicationId,
            @NonNull final String mDisplayName,
            @NonNull final String mDisplayVersion,
            @NonNull final Long  mPermissionsFlags
    ) {
        this.mApplicationId = mApplicationId;
        this.mDisplayName = mDisplayName;
        this.mDisplayVersion = mDisplayVersion;
        this.mPermissionsFlags = mPermissionsFlags;
    }

    public final String getApplicationId() {
        return mApplicationId;
    }

    public final String getDisplayName() {
        return mDisplayName;
    }

    public final String getDisplayVersion() {
        return mDisplayVersion;
    }

    public final Long getPermissionsFlags() {
        return mPermissionsFlags;
    }
}
