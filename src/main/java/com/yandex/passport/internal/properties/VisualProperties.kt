package com.yandex.passport.internal.properties

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The look of passport's screens that the bouncer reads: its account list and social sign-in. */
@Parcelize
data class VisualProperties(
    @JvmField val accountListProperties: AccountListProperties,
    val isSocialAuthorizationEnabled: Boolean,
) : Parcelable
