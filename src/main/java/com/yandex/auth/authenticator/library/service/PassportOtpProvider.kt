/*
 * Exposes the request processor as the Passport library's two-factor OTP provider. It passes the
 * kind, uid and machine-readable login from the arguments straight through and returns the
 * processor's string, which is either an OTP or an ERROR message.
 */
package com.yandex.auth.authenticator.library.service

import com.yandex.auth.authenticator.library.di.PassportScoped
import com.yandex.passport.api.limited.PassportTwoFactorOtpArguments
import com.yandex.passport.api.limited.PassportTwoFactorOtpProvider

@PassportScoped
class PassportOtpProvider(
    private val processor: PassportOtpGenerationRequestsProcessor,
) : PassportTwoFactorOtpProvider {

    override suspend fun invoke(arguments: PassportTwoFactorOtpArguments): String? =
        processor(arguments.kind, arguments.uid, arguments.machineReadableLogin)
}
