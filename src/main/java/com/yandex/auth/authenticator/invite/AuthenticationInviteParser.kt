/*
 * Turns an account-addition URI into an AuthenticationInvite, or null when the host type is
 * unsupported or no secret can be read. parse chooses a path by host type: TOTP and HOTP go to
 * parseOther, and YAOTP goes to parseYandex. Both paths stamp the invite with the injected clock's
 * current time and the WITH_QR creation type. An RFC URI whose issuer resolves to Yandex still
 * produces a Yandex invite, but with digit characters, a fixed PIN length and isTeam false.
 */
package com.yandex.auth.authenticator.invite

import com.yandex.auth.authenticator.common.AccountAdditionHostType
import com.yandex.auth.authenticator.common.Uri
import com.yandex.auth.authenticator.common.UriParser
import com.yandex.auth.authenticator.models.AccountCreationType
import com.yandex.auth.authenticator.models.Issuer
import com.yandex.auth.authenticator.models.OtpChars
import com.yandex.auth.authenticator.models.OtpLength
import com.yandex.auth.authenticator.models.Secret
import com.yandex.auth.authenticator.timer.IClock

/**
 * PIN length used when a YAOTP URI gives none, and always used for Yandex invites built from RFC
 * URIs.
 */
private const val YANDEX_PIN_LENGTH_DEFAULT = 4

class AuthenticationInviteParser(
    private val clock: IClock
) {
    private fun parseOther(uri: Uri): AuthenticationInvite? {
        val issuer = UriParser.getIssuer(uri)?.uniquifyYandexIssuer()
        // The comparison uses the issuer as returned by uniquifyYandexIssuer, not the raw value
        // from the URI.
        val isYandex = issuer == Issuer.Yandex
        // A Yandex issuer in an RFC URI still gets a Yandex secret
        val secret = if (isYandex) {
            // Only the raw value of the RFC secret is kept and wrapped as Secret.Yandex. A missing
            // secret on either branch makes the method return null.
            UriParser.getRfcSecret(uri)?.value?.let(Secret::Yandex)
        } else {
            UriParser.getRfcSecret(uri)
        } ?: return null

        val login = UriParser.getLogin(uri)
        val length = UriParser.getOtpLength(uri) ?: OtpLength.Default

        // The casts below cannot fail, because the secret's type was chosen by the same isYandex
        // test.
        return if (isYandex) {
            AuthenticationInvite.Yandex(
                uid = UriParser.getUid(uri.query),
                login = login,
                machineReadableLogin = UriParser.getMachineReadableLogin(uri.query),
                displayName = UriParser.getDisplayName(uri.query),
                trackId = UriParser.getTrackId(uri.query),
                image = UriParser.getImage(uri.query),
                secret = secret as Secret.Yandex,
                chars = UriParser.getChars(uri.query) ?: OtpChars.digits,
                otpLength = length,
                pinLength = YANDEX_PIN_LENGTH_DEFAULT,
                isTeam = false,
                creationType = AccountCreationType.WITH_QR,
                createdAt = clock.now,
            )
        } else {
            AuthenticationInvite.Other(
                issuer = issuer,
                login = login,
                secret = secret as Secret.Rfc,
                otpLength = length,
                creationType = AccountCreationType.WITH_QR,
                createdAt = clock.now,
            )
        }
    }

    /**
     * Unlike the RFC path, the defaults here are alpha characters and OtpLength.Yandex, and the
     * PIN length and team flag come from the query.
     */
    private fun parseYandex(uri: Uri): AuthenticationInvite? {
        // Without a Yandex secret in the query no invite is built.
        val secret = UriParser.getYandexSecret(uri.query) ?: return null
        val login = UriParser.getLogin(uri)
        val machineReadableLogin = UriParser.getMachineReadableLogin(uri.query)
        val pinLength = UriParser.getPinLength(uri.query) ?: YANDEX_PIN_LENGTH_DEFAULT
        val uid = UriParser.getUid(uri.query)
        val displayName = UriParser.getDisplayName(uri.query)
        val image = UriParser.getImage(uri.query)
        val chars = UriParser.getChars(uri.query) ?: OtpChars.alpha
        val length = UriParser.getOtpLength(uri) ?: OtpLength.Yandex
        val trackId = UriParser.getTrackId(uri.query)
        val isTeam = UriParser.isTeam(uri.query)
        return AuthenticationInvite.Yandex(
            uid = uid,
            login = login,
            machineReadableLogin = machineReadableLogin,
            displayName = displayName,
            trackId = trackId,
            image = image,
            secret = secret,
            chars = chars,
            otpLength = length,
            pinLength = pinLength,
            isTeam = isTeam,
            creationType = AccountCreationType.WITH_QR,
            createdAt = clock.now,
        )
    }

    /**
     * Any host type other than TOTP, HOTP or YAOTP yields null.
     */
    fun parse(uri: Uri): AuthenticationInvite? =
        when (AccountAdditionHostType.from(uri)) {
            AccountAdditionHostType.TOTP, AccountAdditionHostType.HOTP -> parseOther(uri)
            AccountAdditionHostType.YAOTP -> parseYandex(uri)
            else -> null
        }
}
