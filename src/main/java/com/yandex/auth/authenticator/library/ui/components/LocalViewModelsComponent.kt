/*
 * Gives composables the ViewModelsComponent set by an enclosing provider; an unprovided read
 * throws.
 */
package com.yandex.auth.authenticator.library.ui.components

import androidx.compose.runtime.staticCompositionLocalOf
import com.yandex.auth.authenticator.library.di.components.ViewModelsComponent

@PublishedApi
internal val LocalViewModelsComponent =
    staticCompositionLocalOf<ViewModelsComponent> { error("LocalViewModelsComponent must be provided from outside") }
