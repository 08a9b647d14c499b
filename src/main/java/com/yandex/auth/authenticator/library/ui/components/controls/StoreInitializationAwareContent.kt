/*
 * Shows its content only once the activity store reports initialized; until then, a small red
 * notice appears in a status bar instead.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import com.arkivanov.mvikotlin.extensions.coroutines.states
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.map

@Composable
fun StoreInitializationAwareContent(content: @Composable () -> Unit) {
  val store = consumeActivityComponent().store
  val isInitialized =
    produceState(initialValue = false) {
      // The flag starts false, so the notice shows before the first emission, and each later state
      // updates it, so the notice returns if a state is not initialized.
      store.states.map { it.initialized }.collect { this.value = it }
    }

  when {
    !isInitialized.value -> {
      StatusBar(
        content = {
          Text(
            text = "Store not connected",
            modifier = Modifier.padding(8.dp),
            fontSize = 8.sp,
            color = Color.Red,
          )
        },
      )
    }
    else -> content()
  }
}
