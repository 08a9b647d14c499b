/*
 * Represents an account invitation decoded from a URI, as either a generic RFC-style account
 * (Other) or a Yandex account (Yandex), each with its login, secret, OTP length, creation time and
 * creation type. Each subclass overrides secret with a narrower type, so code holding the sealed
 * base reads a plain Secret. withTimestampAndType rebuilds either variant with a new time and
 * creation type and keeps every other field.
 */
package com.yandex.auth.authenticator.invite

import com.yandex.auth.authenticator.common.Uri
import com.yandex.auth.authenticator.models.AccountCreationType
import com.yandex.auth.authenticator.models.Issuer
import com.yandex.auth.authenticator.models.Login
import com.yandex.auth.authenticator.models.OtpChars
import com.yandex.auth.authenticator.models.OtpLength
import com.yandex.auth.authenticator.models.Secret
import com.yandex.auth.authenticator.models.TrackId
import com.yandex.auth.authenticator.models.Uid
import com.yandex.auth.authenticator.models.rfc_otp_argument.Time

sealed class AuthenticationInvite(open val secret: Secret) {

    data class Other(
        val issuer: Issuer?,
        val login: Login,
        override val secret: Secret.Rfc,
        val otpLength: OtpLength = OtpLength.Default,
        val createdAt: Time,
        val creationType: AccountCreationType,
    ) : AuthenticationInvite(secret)

    data class Yandex(
        val uid: Uid?,
        val login: Login,
        val machineReadableLogin: Login?,
        val displayName: String?,
        val trackId: TrackId?,
        val image: Uri?,
        override val secret: Secret.Yandex,
        val chars: OtpChars,
        val otpLength: OtpLength,
        val pinLength: Int,
        val isTeam: Boolean,
        val createdAt: Time,
        val creationType: AccountCreationType,
    ) : AuthenticationInvite(secret)

    /**
     * Returns a new instance through the data-class copy, leaving the receiver unchanged. The when
     * needs no else because the class is sealed, so adding a variant means adding a branch here.
     */
    fun withTimestampAndType(
        createdAt: Time,
        creationType: AccountCreationType,
    ): AuthenticationInvite =
        when (this) {
            is Other -> copy(createdAt = createdAt, creationType = creationType)
            is Yandex -> copy(createdAt = createdAt, creationType = creationType)
        }
}
