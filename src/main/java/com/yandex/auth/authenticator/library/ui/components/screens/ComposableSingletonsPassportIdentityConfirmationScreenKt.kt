package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.yandex.auth.authenticator.library.ui.components.controls.KeyProgressIndicator

object ComposableSingletonsPassportIdentityConfirmationScreenKt {
  // The initial state's scaffold content: empty, as the screen's initial variant draws it.
  internal val `lambda-1`: @Composable (PaddingValues) -> Unit = { }

  // Full-screen centered progress indicator, inset by the scaffold padding.
  internal val `lambda-2`: @Composable (PaddingValues) -> Unit = { paddingValues ->
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues),
        contentAlignment = Alignment.Center,
    ) {
      // Fixed 44 dp square. The Box fills the padded area and centers it, so padding shifts the
      // center without resizing the indicator.
      KeyProgressIndicator(
          modifier = Modifier.size(44.dp),
      )
    }
  }
}
