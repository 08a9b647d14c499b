/*
 * Result of decrypting a backup: the decrypted text, a rejected password, or a typed error.
 */
package com.yandex.auth.authenticator.backup

sealed interface BackupEncoderResult {
    class Error(
        val type: String,
        val message: String? = null,
    ) : BackupEncoderResult

    object WrongPassword : BackupEncoderResult

    class Success(
        val value: String,
    ) : BackupEncoderResult
}
