/*
 * Contract for checking a backup password: validate suspends, may reach the network and returns
 * one Result, while MIN_LENGTH and MAX_LENGTH set the accepted length.
 */
package com.yandex.auth.authenticator.backup

import com.yandex.auth.authenticator.network.NetworkService
import java.security.NoSuchAlgorithmException
import java.util.concurrent.CancellationException

interface IPasswordValidator {

    @Throws(
        CancellationException::class,
        NetworkService.NoConnectionException::class,
        NoSuchAlgorithmException::class,
    )
    suspend fun validate(password: String): Result

    enum class Result {
        TOO_SHORT, TOO_LONG, WEAK, PROHIBITED_SYMBOLS, OTHER, OK
    }

    companion object {
        /**
         * Both bounds are inclusive in PasswordValidator, so lengths 8 through 255 pass the length
         * checks.
         */
        const val MIN_LENGTH = 8
        const val MAX_LENGTH = 255
    }
}
