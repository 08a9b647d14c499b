/*
 * Lays children out in one row whose width is always the constraint's maxWidth. If the children's
 * summed max intrinsic widths fit, each keeps its intrinsic width plus a share of the leftover
 * space. Otherwise every child gets the same fixed width. Children are placed left to right at the
 * top.
 */
package ru.yandex.mt.compose.components.toggle

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

internal object FlexRowMeasurePolicy : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // The sum of these widths, each being what a child needs without wrapping, picks the
        // branch below.
        val intrinsicWidths =
            measurables.map { it.maxIntrinsicWidth(constraints.maxHeight) }
        val totalIntrinsicWidth = intrinsicWidths.sum()

        val placeables: List<Placeable> = if (totalIntrinsicWidth > constraints.maxWidth) {
            // Если сумма максимальных значений не помещается, равномерно делим ширину
            val itemWidth = constraints.maxWidth / measurables.size

            measurables.map {
                val itemConstraints = constraints.copy(
                    minWidth = itemWidth,
                    maxWidth = itemWidth
                )
                it.measure(itemConstraints)
            }
        } else {
            // Если помещается, расширяем до заполнения всей доступной ширины
            val remainingWidth = constraints.maxWidth - totalIntrinsicWidth
            val extraWidthPerItem = remainingWidth / measurables.size
            // The remainder goes to the last child so the widths add up to maxWidth exactly. For
            // example, intrinsic widths 10, 20 and 30 in 100px leave 40, which becomes 13 each
            // plus 1 more for the last child: 23, 33 and 44.
            val extraWidthModule = remainingWidth % measurables.size
            val lastElementIndex = measurables.lastIndex

            measurables.mapIndexed { index, measurable ->
                var width = (intrinsicWidths[index] +
                        if (index == lastElementIndex) {
                            extraWidthPerItem + extraWidthModule
                        } else {
                            extraWidthPerItem
                        })

                val itemConstraints = constraints.copy(
                    minWidth = width,
                    maxWidth = width
                )
                measurable.measure(itemConstraints)
            }
        }

        // The row is as tall as its tallest child, or maxHeight when there are no children.
        val height = placeables.maxOfOrNull { it.height } ?: constraints.maxHeight
        return layout(constraints.maxWidth, height) {
            var x = 0
            placeables.forEach {
                it.place(x, 0)
                x += it.width
            }
        }
    }
}
