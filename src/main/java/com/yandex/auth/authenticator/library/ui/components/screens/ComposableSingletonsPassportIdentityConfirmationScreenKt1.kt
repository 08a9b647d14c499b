/*
 * Holds one empty column-scoped composable for reuse.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object ComposableSingletonsPassportIdentityConfirmationScreenKt1 {
    // Empty column content.
    @JvmField
    val `lambda-1`: @Composable ColumnScope.() -> Unit = {}
}
