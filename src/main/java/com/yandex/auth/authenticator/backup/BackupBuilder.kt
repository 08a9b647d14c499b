package com.yandex.auth.authenticator.backup

import com.yandex.auth.authenticator.models.Backup

/**
 * @noinspection unused
 */
interface BackupBuilder {

    /**
     * Two build variants, with and without a password.
     */
    suspend fun build(
        password: String,
    ): String

    suspend fun build(): String

    suspend fun store(
        backup: String,
    ): BackupBuilderStoreResult

    suspend fun store(
        backup: Backup,
        password: String,
    ): BackupBuilderStoreResult
}
