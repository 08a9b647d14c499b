/*
 * Gives composables the hosting FragmentActivity; reading it outside a providing scope throws
 * IllegalStateException.
 */
package com.yandex.auth.authenticator.library.ui.components

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.fragment.app.FragmentActivity

internal val LocalActivity =
    staticCompositionLocalOf<FragmentActivity> { error("LocalActivity must be provided from outside") }
