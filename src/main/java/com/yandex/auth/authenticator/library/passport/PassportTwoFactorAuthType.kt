/*
 * Lists two-factor auth kinds; only the two YANDEX variants count as authenticator-app types.
 */
package com.yandex.auth.authenticator.library.passport

enum class PassportTwoFactorAuthType {
    NONE,
    YANDEX_1_5,
    YANDEX_2_0,
    SMS;

    val isAuthenticatorAppType: Boolean
        get() = when (this) {
            YANDEX_1_5, YANDEX_2_0 -> true
            NONE, SMS -> false
        }

}
