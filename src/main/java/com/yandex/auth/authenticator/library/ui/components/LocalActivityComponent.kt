/*
 * Composition local that carries the activity's DI component; reading it without a provider throws
 * at once.
 */
package com.yandex.auth.authenticator.library.ui.components

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.yandex.auth.authenticator.library.di.components.ActivityComponent

/**
 * Static local: changing the provided value recomposes the whole subtree below the provider.
 */
public val LocalActivityComponent: ProvidableCompositionLocal<ActivityComponent> = staticCompositionLocalOf {
    error("LocalActivityComponent must be provided from outside")
}
