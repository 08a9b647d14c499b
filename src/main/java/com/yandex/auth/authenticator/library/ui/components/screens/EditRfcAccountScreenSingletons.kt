/*
 * Holds two shared row-scoped composable slots, each bound once to a top-level lambda defined
 * elsewhere in this package.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object EditRfcAccountScreenSingletons {

    internal val lambda1: @Composable RowScope.() -> Unit = EditRfcAccountScreenLambda1

    internal val lambda2: @Composable RowScope.() -> Unit = EditRfcAccountScreenLambda2
}
