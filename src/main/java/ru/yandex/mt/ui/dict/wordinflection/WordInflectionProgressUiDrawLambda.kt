/*
 * Draws a horizontal progress scale onto a DrawScope. It paints a base line ending in an
 * arrowhead, then an optional highlighted band, then a dash and a label for each tick. The caller
 * supplies a Path and a Paint that are reused on every call, so each frame rebuilds the path
 * contents rather than allocating new objects. Highlight and tick positions arrive as percentages
 * and are scaled here to pixels.
 */
package ru.yandex.mt.ui.dict.wordinflection

import android.graphics.Paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import ru.yandex.mt.compose.ui.kit.theme.GraphicColors

internal class WordInflectionProgressUiDrawLambda(
    private val color: Color,
    private val lineOffset: Float,
    private val trianglePath: Path,
    private val triangleWidth: Float,
    private val triangleHeight: Float,
    private val lineHeight: Float,
    private val highlight: ProgressHighlight?,
    private val highlightHeight: Float,
    private val ticks: List<ProgressTick>,
    private val paint: Paint,
    private val dashHeight: Float,
    private val wordMargin: Float,
) : Function1<DrawScope, Unit> {

    /**
     * Later draws paint over earlier ones: the base line first, then the arrowhead, the highlight
     * band and finally the tick dashes and labels.
     */
    override fun invoke(scope: DrawScope) {
        scope.drawLine(
            color = color,
            start = Offset(0f, lineOffset),
            end = Offset(scope.size.width, lineOffset),
        )

        trianglePath.apply {
            // The shared path is cleared so that contours from the previous frame do not pile up
            // in it.
            reset()
            // The arrowhead runs from the upper back corner to the tip at the right edge on the
            // line, down to the lower back corner, then back up to a point above the line before
            // closing. The back edge therefore sits triangleWidth in from the right edge.
            moveTo(
                x = scope.size.width - triangleWidth,
                y = lineOffset - lineHeight - triangleHeight / 2,
            )
            lineTo(
                x = scope.size.width,
                y = lineOffset,
            )
            lineTo(
                x = scope.size.width - triangleWidth,
                y = lineOffset + lineHeight + triangleHeight / 2,
            )
            lineTo(
                x = scope.size.width - triangleWidth,
                y = lineOffset - triangleHeight / 2,
            )
            close()
        }
        scope.drawPath(path = trianglePath, color = color)

        // The highlight's left and width are percentages of the width left over after the
        // arrowhead. For example, with a width of 300, triangleWidth 20, left 10 and width 33, the
        // usable width is 280, the band starts at 28, and it spans 92 after truncating 92.4.
        highlight?.also { h ->
            val offset = h.left.toFloat()
            val width = h.width.toFloat()
            val progressWidth = scope.size.width - triangleWidth
            val progressStart = progressWidth * offset / 100
            val progressEnd = progressStart + (progressWidth * width / 100).toInt()
            // The band is drawn from the top of the scope down to highlightHeight, independent of
            // lineOffset.
            scope.drawRect(
                color = Color(GraphicColors.wordInflectionProgressColor.toULong()),
                topLeft = Offset(x = progressStart, y = 0f),
                size = Size(width = progressEnd - progressStart, height = highlightHeight),
            )
        }

        // The native canvas is used because the labels are drawn with an Android Paint.
        scope.drawIntoCanvas { canvas ->
            ticks.forEach { (text, position) ->
                val widthOffset = scope.size.width * position / 100
                val textWidth = paint.measureText(text)
                scope.drawLine(
                    color = color,
                    start = Offset(x = widthOffset, y = lineOffset - dashHeight / 2),
                    end = Offset(x = widthOffset, y = lineOffset + dashHeight / 2),
                )
                // Each label is centred on its dash by shifting it left by half its measured
                // width, and its baseline sits lineHeight plus wordMargin below the line.
                canvas.nativeCanvas.drawText(
                    text,
                    widthOffset - textWidth / 2,
                    lineOffset + lineHeight + wordMargin,
                    paint,
                )
            }
        }
    }
}
