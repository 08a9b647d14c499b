/*
 * Contract for producing one time-based password on request, either from a stored account or from
 * explicit Yandex arguments. Arguments.timestamp may be null, and the implementation then falls
 * back to its clock.
 */
package com.yandex.auth.authenticator.otp

import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.Pin
import com.yandex.auth.authenticator.models.Secret
import com.yandex.auth.authenticator.models.Uid
import com.yandex.auth.authenticator.models.rfc_otp_argument.Time

interface IOnDemandOtpGenerator {
    fun generate(account: Account): TimeBasedPassword
    fun generate(arguments: Arguments): TimeBasedPassword

    class Arguments(
        val uid: Uid,
        val pin: Pin?,
        val secret: Secret.Yandex,
        val timestamp: Time?
    )
}
