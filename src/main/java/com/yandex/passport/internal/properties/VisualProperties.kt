package com.yandex.passport.internal.properties

/** The look of passport's screens that the bouncer reads: its account list and social sign-in. */
data class VisualProperties(
    @JvmField val accountListProperties: AccountListProperties,
    val isSocialAuthorizationEnabled: Boolean,
)
