/*
 * Draws a string over a background whose shape follows the measured text lines, sized to the
 * constraints of an enclosing BoxWithConstraints. The text is measured first. The layout result
 * then builds a TextShape with fixed padding. That shape carries either a brush or a solid color
 * behind a Text that uses the same text and style.
 */
package com.yandex.smartcamera.compliments.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp

class ComplimentsShapedTextLambda0(
    private val text: String,
    private val style: TextStyle,
    private val brush: Brush?,
    private val backgroundColor: Color,
    private val textColor: Color,
    private val padding: Dp
) {
    @Composable
    operator fun invoke(BoxWithConstraints: BoxWithConstraintsScope) {
        val textMeasurer: TextMeasurer = rememberTextMeasurer()
        // Measurement is redone only when text, style or the box constraints change. Measuring
        // against the box's constraints lets the shape reflect the line breaks available within
        // that box.
        val textLayoutResult: TextLayoutResult =
            remember(text, style, BoxWithConstraints.constraints) { textMeasurer.measure(text = AnnotatedString(text = text), style = style, constraints = BoxWithConstraints.constraints) }
        // The background shape follows the laid-out text lines.
        val shape: TextShape = remember(textLayoutResult) {
            // The shape is rebuilt only when a new layout result is produced.
            TextShape(
                textLayoutResult,
                TextShapePadding.Fixed(padding))
        }
        // A non-null brush takes precedence. backgroundColor is used only when brush is null.
        Text(text = text, modifier = brush?.let { brush_1: Brush ->
            Modifier.background(brush_1, shape)
        }
            ?: Modifier.background(backgroundColor, shape), color = textColor, style = style)
    }
}
