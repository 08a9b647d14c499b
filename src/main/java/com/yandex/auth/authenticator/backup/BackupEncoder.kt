/*
 * Contract for password-based encryption of a backup string and its reverse.
 */
package com.yandex.auth.authenticator.backup

/**
 * @noinspection unused
 */
interface BackupEncoder {

    fun encode(
        backup: String,
        password: String,
    ): String

    fun decode(
        backup: String,
        password: String,
    ): BackupEncoderResult
}
