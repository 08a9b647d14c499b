/*
 * Gives composables the ISettings set by an enclosing provider.
 */
package com.yandex.auth.authenticator.library.ui.components

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import com.yandex.auth.authenticator.settings.ISettings

/**
 * Non-static local: reads are tracked, so a new value recomposes only the composables that read
 * it.
 */
internal val LocalSettings: ProvidableCompositionLocal<ISettings> =
    compositionLocalOf { error("LocalSettings must be provided from outside") }
