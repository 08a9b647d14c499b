/*
 * Captures every argument of the full YandexInputText and forwards them all on invoke, so the
 * field's setup can be built ahead of time and drawn later. Every parameter is passed explicitly,
 * so none of YandexInputText's defaults apply. The constructor's caller must choose maxLines and
 * onIconClick even when singleLine is true or no clear action is wanted.
 */
package ru.yandex.mt.compose.components.input

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

class YandexInputTextCall(
    private val modifier: Modifier,
    private val text: String,
    private val hint: String,
    private val inputTextStyle: TextStyle,
    private val hintTextStyle: TextStyle,
    private val keyboardOptions: KeyboardOptions,
    private val keyboardActions: KeyboardActions,
    private val onTextChanged: (String) -> Unit,
    private val sizeConfig: `InputSizeConfig$M`,
    private val cornerSize: Dp,
    private val inputTextBackground: Color,
    private val onIconClick: () -> Unit,
    private val singleLine: Boolean,
    private val maxLines: Int,
    private val minLines: Int,
    private val enabled: Boolean,
    private val contentAlignment: Alignment,
    ) {
    @Composable
    operator fun invoke() {
        // Named arguments match only the full overload. They also keep parameters of the same
        // type, such as text and hint or the two text styles, in their right places.
        YandexInputText(
            modifier = modifier,
            text = text,
            hint = hint,
            inputTextStyle = inputTextStyle,
            hintTextStyle = hintTextStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            onTextChanged = onTextChanged,
            sizeConfig = sizeConfig,
            cornerSize = cornerSize,
            inputTextBackground = inputTextBackground,
            onIconClick = onIconClick,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            enabled = enabled,
            contentAlignment = contentAlignment
        )
    }

}
