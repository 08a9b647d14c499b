/*
 * Publishes the lock-icon-and-label row content through one shared object field, unchanged.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object LoginInformationSheetSingletons {

    internal val lambda1: @Composable RowScope.() -> Unit = LoginInformationSheetLambda1
}
