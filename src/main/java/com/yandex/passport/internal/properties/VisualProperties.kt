package com.yandex.passport.internal.properties

import android.os.Parcelable
import com.yandex.passport.api.PassportVisualProperties
import kotlinx.parcelize.Parcelize

/** The look of passport's screens that the bouncer reads: its account list and social sign-in. */
@Parcelize
data class VisualProperties(
    @JvmField val accountListProperties: AccountListProperties,
    val isSocialAuthorizationEnabled: Boolean,
) : Parcelable {
    companion object {
        /** The part of the public visual properties that the bouncer reads. */
        @JvmStatic
        fun from(properties: PassportVisualProperties): VisualProperties =
            VisualProperties(properties.accountListProperties, properties.isSocialAuthorizationEnabled)
    }
}
