/*
 * Classifies an account's second-factor type and tells whether that type relies on an
 * authenticator app.
 */
package com.yandex.auth.authenticator.passport

enum class PassportTwoFactorAuthType {
    NONE,
    YANDEX_1_5,
    YANDEX_2_0,
    SMS;

    fun isAuthenticatorAppType(): Boolean =
        when (this) {
            NONE, SMS -> false
            YANDEX_1_5, YANDEX_2_0 -> true
        }

    companion object {
        fun from(
            is2faEnabled: Boolean,
            isRfc2faEnabled: Boolean,
            isSms2faEnabled: Boolean
        ): PassportTwoFactorAuthType {
            // Flags are checked in priority order, SMS over RFC over plain 2FA; for example, all
            // three true gives SMS.
            if (isSms2faEnabled) return SMS
            if (isRfc2faEnabled) return YANDEX_2_0
            if (is2faEnabled) return YANDEX_1_5
            return NONE
        }
    }
}
