/*
 * Gives composables the Authenticator set by an enclosing CompositionLocalProvider.
 */
package com.yandex.auth.authenticator.library.ui.components

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.yandex.auth.authenticator.library.security.Authenticator

/**
 * Static local: reads are not tracked, so replacing the value recomposes the whole provided
 * subtree.
 */
internal val LocalAuthenticator: ProvidableCompositionLocal<Authenticator> =
    staticCompositionLocalOf { error("LocalAuthenticator must be provided from outside") }
