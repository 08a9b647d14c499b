package com.yandex.passport.api

/** The logo above passport's account list. */
sealed class AccountListBranding {
    /** Passport's own logo. */
    data object Yandex : AccountListBranding()

    /** The application's drawable. */
    data class Custom(val resource: Int) : AccountListBranding()
}
