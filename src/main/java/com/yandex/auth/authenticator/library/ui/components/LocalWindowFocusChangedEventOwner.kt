/*
 * Gives composables the WindowFocusChangedEventOwner set by an enclosing provider.
 */
package com.yandex.auth.authenticator.library.ui.components

import androidx.compose.runtime.staticCompositionLocalOf
import com.yandex.auth.authenticator.library.deps.WindowFocusChangedEventOwner

internal val LocalWindowFocusChangedEventOwner =
    staticCompositionLocalOf<WindowFocusChangedEventOwner> {
        // Reached only when nothing up the tree provides a value, so the failure points at the
        // missing provider.
        error("LocalWindowFocusChangedEventOwner must be provided from outside")
    }
