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

    /**
     * Knows no ids, for apps that don't give them.
     */
    class ConstAppIdsProvider implements AppIdsProvider {
        @Nullable
        @Override
        public String getDeviceId() {
            return null;
        }

        @Nullable
        @Override
        public String getUuid() {
            return null;
        }
    }
}
