/*
 * Contract for logging an account in. The three login overloads take an account with a flow Type,
 * an optional uid with a Type, or a login with a PassportTheme. A success is either a
 * PassportAccount or an OpenLink carrying a URI to open, and each call may also return null.
 * Failures are declared as Forbidden, Internal or PassportException.
 */
package com.yandex.auth.authenticator.library.passport

import com.yandex.auth.authenticator.common.Uri
import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.Login
import com.yandex.auth.authenticator.models.Uid
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.api.exception.PassportException

interface IPassportAccountLoginHandler {

    enum class Type {
        GENERAL,
        PICTURES,
        SETTINGS
    }

    sealed interface Result {
        class PassportAccount(val passportAccount: com.yandex.auth.authenticator.library.passport.PassportAccount) : Result
        class OpenLink(val uri: Uri) : Result
    }

    /**
     * Forbidden is a singleton with message "FORBIDDEN". Internal uses message "INTERNAL" and
     * keeps the original throwable as its cause, so callers can match on type rather than on the
     * message text.
     */
    sealed class PassportAccountLoginHandlerException(
        message: String,
        cause: Throwable? = null
    ) : Exception(message, cause) {
        object Forbidden : PassportAccountLoginHandlerException("FORBIDDEN")
        class Internal(exception: Throwable) : PassportAccountLoginHandlerException("INTERNAL", exception)
    }

    @Throws(
        PassportAccountLoginHandlerException.Internal::class,
        PassportAccountLoginHandlerException.Forbidden::class,
        PassportException::class
    )
    suspend fun login(
        passportLoginImplementation: PassportLoginImplementation,
        account: Account.Yandex,
        type: Type,
        isDark: Boolean
    ): Result?

    @Throws(
        PassportAccountLoginHandlerException.Internal::class,
        PassportAccountLoginHandlerException.Forbidden::class,
        PassportException::class
    )
    suspend fun login(
        passportLoginImplementation: PassportLoginImplementation,
        uid: Uid?,
        type: Type,
        isDark: Boolean
    ): Result?

    @Throws(
        PassportAccountLoginHandlerException.Internal::class,
        PassportAccountLoginHandlerException.Forbidden::class,
        PassportException::class
    )
    suspend fun login(
        passportLoginImplementation: PassportLoginImplementation,
        login: Login,
        passportTheme: PassportTheme
    ): Result?
}
