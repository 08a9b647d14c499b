/*
 * Gives composables the PassportLoginImplementationOwner set by an enclosing provider.
 */
package com.yandex.auth.authenticator.library.ui.components

import androidx.compose.runtime.staticCompositionLocalOf
import com.yandex.auth.authenticator.library.deps.PassportLoginImplementationOwner

internal val LocalPassportLoginImplementationOwner =
    staticCompositionLocalOf<PassportLoginImplementationOwner> {
        // The default is only used when no provider exists, so the read fails at once instead of
        // returning a placeholder.
        error("LocalPassportLoginImplementationOwner must be provided from outside")
    }
