/*
 * Display model for a backup. from treats BackupInfo.date as seconds and multiplies it by 1000 to
 * get milliseconds, so 1,700,000,000 becomes 1,700,000,000,000.
 */
package com.yandex.auth.authenticator.library.ui.utils

import com.yandex.auth.authenticator.models.BackupInfo

data class BackupUiItem(
    /**
     * UTC timestamp in milliseconds.
     */
    val utcTimestamp: Long,
    val device: String,
    val hasAccountsOnDevice: Boolean,
) {
    companion object {
        fun from(
            backupInfo: BackupInfo,
            hasAccountsOnDevice: Boolean,
        ): BackupUiItem {
            return BackupUiItem(
                utcTimestamp = backupInfo.date.toLong() * 1000,
                device = backupInfo.deviceName,
                hasAccountsOnDevice = hasAccountsOnDevice,
            )
        }
    }
}
