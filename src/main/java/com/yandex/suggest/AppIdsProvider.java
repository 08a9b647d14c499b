package com.yandex.suggest;

import androidx.annotation.Nullable;

/**
 * The ids of this app's installation.
 */
public interface AppIdsProvider {
    @Nullable
    String getDeviceId();

    @Nullable
    String getUuid();
}
