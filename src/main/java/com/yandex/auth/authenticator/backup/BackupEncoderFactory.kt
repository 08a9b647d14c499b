/*
 * Builds a BackupEncoderImpl that uses DefaultScrypt unless another Scrypt is passed in.
 */
package com.yandex.auth.authenticator.backup

class BackupEncoderFactory(
    private val scrypt: Scrypt = DefaultScrypt,
) {

    fun create(): BackupEncoder {
        return BackupEncoderImpl(
            scrypt = scrypt
        )
    }
}
