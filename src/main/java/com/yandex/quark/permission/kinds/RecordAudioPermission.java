/*
 * Represents the Android RECORD_AUDIO runtime permission through one shared instance that returns
 * that manifest name.
 */
package com.yandex.quark.permission.kinds;

import com.yandex.quark.permissions.Permission;

public final class RecordAudioPermission implements Permission {
    public static final RecordAudioPermission INSTANCE = new RecordAudioPermission();

    @Override
    public final String toAndroidManifestPermission() {
        return "android.permission.RECORD_AUDIO";
    }
}
