/*
 * Captures an input field's decoration arguments. When invoked with the inner text field, it draws
 * the rounded box around the hint, the field and the clear icon. YandexInputText passes its invoke
 * to BasicTextField as the decorationBox.
 */
package ru.yandex.mt.compose.components.input

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

class InputTextSlot(
    private val padding: PaddingValues,
    private val sizeConfig: `InputSizeConfig$M`,
    private val cornerSize: Dp,
    private val contentAlignment: Alignment,
    private val inputTextBackground: Color,
    private val text: String,
    private val hint: String,
    private val onIconClick: () -> Unit,
    private val hintTextStyle: TextStyle,
) {
    @Composable
    operator fun invoke(
        content: @Composable () -> Unit
    ) {
        // The box is outermost, so its background and corner clip also cover the hint and the
        // icon.
        RoundedCornerBox(
            padding, sizeConfig, cornerSize, contentAlignment, inputTextBackground
        ) {
            InputTextContent(
                text, hint, onIconClick, hintTextStyle, content
            )
        }
    }
}
