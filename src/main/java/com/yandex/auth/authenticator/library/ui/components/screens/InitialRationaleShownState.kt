/*
 * A factory for a Compose Boolean state that starts as false; each call makes a new, independent
 * state.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object InitialRationaleShownState : () -> MutableState<Boolean> {
    override fun invoke() = mutableStateOf(value = false)
}
