/*
 * Shows a KeyProgressIndicator fixed at 44 by 44 dp.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.yandex.auth.authenticator.library.ui.components.controls.KeyProgressIndicator

@Composable
internal fun AccountDetailsSheetProgressIndicator() {
    // Modifier.size sets both width and height.
    KeyProgressIndicator(modifier = Modifier.size(44.dp))
}
