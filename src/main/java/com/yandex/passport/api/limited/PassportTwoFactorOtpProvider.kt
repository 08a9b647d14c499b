package com.yandex.passport.api.limited

/**
 * Gives the one-time password of a two-factor account, or an error string, for the passport.
 */
interface PassportTwoFactorOtpProvider {
    suspend operator fun invoke(arguments: PassportTwoFactorOtpArguments): String?
}
