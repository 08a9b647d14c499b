/*
 * An empty composable: it takes a modifier but emits no UI.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
public fun IdScreen(modifier: Modifier = Modifier) {
  // Renders nothing.
}
