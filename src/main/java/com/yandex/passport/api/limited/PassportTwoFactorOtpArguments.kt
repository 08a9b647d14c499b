package com.yandex.passport.api.limited

/**
 * What a two-factor one-time password is asked for: the kind of password, the account, and the
 * secret with its pin where the caller holds them.
 */
data class PassportTwoFactorOtpArguments(
    val kind: String,
    val uid: String?,
    val machineReadableLogin: String?,
    val isTeam: Boolean?,
    val pin: String?,
    val secret: String?,
)
