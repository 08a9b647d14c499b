/*
 * Result of a backup lookup: either data to show, or none.
 */
package com.yandex.auth.authenticator.library.ui.utils

sealed interface BackupRestorationAlert {

    class GotBackupData(
        val item: BackupUiItem,
    ) : BackupRestorationAlert

    object NoBackupToRestore : BackupRestorationAlert
}
