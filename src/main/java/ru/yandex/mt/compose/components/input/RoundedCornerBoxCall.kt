/*
 * Captures the arguments for RoundedCornerBox and draws the box with them when invoked, so the box
 * can be passed around as an object and drawn later in a composition.
 */
package ru.yandex.mt.compose.components.input

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class RoundedCornerBoxCall(
    private val padding: PaddingValues,
    private val sizeConfig: `InputSizeConfig$M`,
    private val cornerSize: Dp,
    private val contentAlignment: Alignment,
    private val inputTextBackground: Color,
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        // The arguments pass through by position, in RoundedCornerBox's order.
        RoundedCornerBox(
            padding, sizeConfig, cornerSize, contentAlignment, inputTextBackground, content
        )
    }
}
