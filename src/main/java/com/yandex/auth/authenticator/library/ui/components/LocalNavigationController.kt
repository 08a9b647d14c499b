/*
 * Shares the NavHostController with composables; a read with no provider throws
 * IllegalStateException.
 */
package com.yandex.auth.authenticator.library.ui.components

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavHostController

internal val LocalNavigationController =
    staticCompositionLocalOf<NavHostController> { error("NavHostController must be provided from outside") }
