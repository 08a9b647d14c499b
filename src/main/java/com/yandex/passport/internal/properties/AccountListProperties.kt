package com.yandex.passport.internal.properties

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.yandex.passport.api.AccountListBranding
import com.yandex.passport.api.AccountListShowMode

/** How the account list looks: its mode, the logo above it, its close button and plus marks. */
@Parcelize
data class AccountListProperties(
    @JvmField val showMode: AccountListShowMode,
    @JvmField val branding: AccountListBranding,
    @JvmField val showCloseButton: Boolean,
    @JvmField val markPlusUsers: Boolean,
) : Parcelable
