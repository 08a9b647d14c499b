/*
 * Holds a snapshot of text-field arguments and, each time the lambda runs, forwards them to
 * TextField.
 */
package com.yandex.smartcamera.multimodal.view

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

private class TextFieldLambda3(
    private val value: String,
    private val modifier: Modifier,
    private val textStyle: TextStyle,
    private val backgroundColor: Color,
    private val keyboardOptions: KeyboardOptions,
    private val keyboardActions: KeyboardActions,
    private val onValueChange: (String) -> Unit,
    private val label: @Composable () -> Unit,
    private val enabled: Boolean,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Arguments go by position, so this order must match TextField's parameter order. Moving
        // one would hand a value to the wrong parameter.
        TextField(
            value,
            modifier,
            textStyle,
            backgroundColor,
            keyboardOptions,
            keyboardActions,
            onValueChange,
            label,
            enabled
        )
    }
}
