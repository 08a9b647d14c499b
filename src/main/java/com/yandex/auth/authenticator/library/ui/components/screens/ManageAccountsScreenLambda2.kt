/*
 * Emits a lazy-list item containing just a SheetDivider, with no padding or modifier of its own.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.yandex.auth.authenticator.library.ui.components.controls.SheetDivider

internal val ManageAccountsScreenLambda2: @Composable LazyItemScope.() -> Unit = {

    SheetDivider()
}
