/*
 * Decrypts a backup string with a password and turns each separator-delimited entry into an
 * account conversion result. decode runs the BackupEncoder's decode on the Default dispatcher and
 * maps its error and wrong-password outcomes one to one. On success it splits the plaintext and
 * parses every piece as a URI.
 */
package com.yandex.auth.authenticator.backup

import com.yandex.auth.authenticator.common.Uri
import com.yandex.auth.authenticator.common.UrlToAccountConversionResult
import com.yandex.auth.authenticator.common.from
import com.yandex.auth.authenticator.common.toAccount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @noinspection unused
 */
class BackupDataDecoder(
    private val encoder: BackupEncoder,
    private val separator: String,
) {

    /**
     * Keeps the raw entry next to its parse outcome, so an entry that failed to parse can still be
     * shown by its text.
     */
    data class DecodingItem(
        val url: String,
        val conversionResult: UrlToAccountConversionResult,
    )

    sealed interface DecodingResult {

        class Error(
            val type: String,
            val message: String?,
        ) : DecodingResult

        object IncorrectPassword : DecodingResult

        class Success(
            val accounts: List<DecodingItem>,
        ) : DecodingResult
    }

    @Suppress("UNUSED")
    suspend fun decode(
        backup: String,
        password: String,
    ): DecodingResult {
        return withContext(Dispatchers.Default) {
            when (val result = encoder.decode(backup, password)) {
                is BackupEncoderResult.Error -> {
                    DecodingResult.Error(
                        type = result.type,
                        message = result.message,
                    )
                }

                is BackupEncoderResult.Success -> {
                    // The encoder returns an empty plaintext for an empty backup, and that still
                    // splits into one empty entry, so the list holds one item rather than none. An
                    // entry whose URI can't be parsed becomes IncorrectUrl instead of being
                    // dropped.
                    DecodingResult.Success(
                        accounts = result.value
                            .split(separator)
                            .map {
                                DecodingItem(
                                    url = it,
                                    conversionResult = Uri.from(it)?.toAccount
                                        ?: UrlToAccountConversionResult.IncorrectUrl,
                                )
                            }
                    )
                }

                is BackupEncoderResult.WrongPassword -> {
                    DecodingResult.IncorrectPassword
                }
            }
        }
    }
}
