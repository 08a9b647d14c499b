/*
 * Factory for a Compose state that starts at true; each call returns a new, independent instance.
 */
package com.yandex.auth.authenticator.library.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ShouldHandleConfigStateProvider : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(true)
    }
}
