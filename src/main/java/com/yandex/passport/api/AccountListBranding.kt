package com.yandex.passport.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The logo above passport's account list. */
sealed class AccountListBranding : Parcelable {
    /** Passport's own logo. */
    @Parcelize
    data object Yandex : AccountListBranding()

    /** The application's drawable. */
    @Parcelize
    data class Custom(val resource: Int) : AccountListBranding()
}
