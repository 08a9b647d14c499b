/*
 * Outcome of writing a local backup: the path of the written file, or the step that failed.
 */
package com.yandex.auth.authenticator.backup

import com.yandex.auth.authenticator.file_system.Path

sealed interface CreateLocalBackupResult {

    data class Success(
        val path: Path,
    ) : CreateLocalBackupResult

    object CreateDirectoryError : CreateLocalBackupResult

    object WriteBackupError : CreateLocalBackupResult

}
