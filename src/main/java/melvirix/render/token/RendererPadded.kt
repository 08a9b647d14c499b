/*
 * Wraps a child Skeleton in padding given in shorthand as one, two or four Size values. Measuring
 * turns each side into pixels, using the available width for left and right and the height for top
 * and bottom. It then shrinks the space given to the child by those totals and reports the child's
 * size plus the padding. Drawing shifts the child by the left and top offsets stored during
 * measure, so measure must run before draw.
 */
package melvirix.render.token

import android.content.Context
import melvirix.parser.util.pixels
import melvirix.parser.util.Size
import melvirix.render.BonePaint
import melvirix.render.Measures

class RendererPadded(
    val first: Size,
    val second: Size?,
    val third: Size?,
    val fourth: Size?,
    val child: Skeleton
) : Skeleton() {

    /**
     * Set during measure and read by onDraw; both offsets stay zero until measure runs.
     */
    var measuredLeft: Int = 0
    var measuredTop: Int = 0
    var measuredRight: Int = 0

    override fun onDraw(context: Context, x: Int, y: Int, z: Int, paint: BonePaint) {
        val x1 = x + measuredLeft
        val y1 = y + measuredTop

        child.onDraw(context, x1, y1, z, paint)
    }

    override fun `onMeasure$renderer_release`(context: Context, measures: Measures) {
        // Shorthand: one value for all sides, two for vertical/horizontal, or all four
        val paddings = if (second == null && third == null && fourth == null) {
            Paddings(
                first,
                first,
                first,
                first
            )
        } else if (third == null && fourth == null) {
            // With two values, first is top and bottom and second is right and left, so (4, 8)
            // gives top 4, right 8, bottom 4, left 8.
            Paddings(
                first,
                requireNotNull(second),
                first,
                second
            )
        } else {
            // Any other combination, such as three values, needs all four, and a missing one makes
            // requireNotNull throw.
            Paddings(
                first,
                requireNotNull(second),
                requireNotNull(third),
                requireNotNull(fourth)
            )
        }

        measuredLeft = paddings.left.pixels(
            context,
            measures.width
        )

        measuredRight = paddings.right.pixels(
            context,
            measures.width
        )

        measuredTop = paddings.top.pixels(
            context,
            measures.height
        )

        val measuredBottom = paddings.bottom.pixels(
            context,
            measures.height
        )

        val totalHPadding = (measuredLeft + measuredRight)
        val totalVPadding = (measuredTop + measuredBottom)

        // Changes the passed Measures object itself, so the child measures within the reduced
        // space.
        measures.width -= totalHPadding
        measures.height -= totalVPadding

        child.measure(context, measures)

        // For example, left 8 and right 8 around a child 100 wide give a measured width of 116.
        setMeasuredDimensions(
            child.measuredWidth + totalHPadding,
            child.measuredHeight + totalVPadding
        )
    }

    data class Paddings(
        val top: Size,
        val right: Size,
        val bottom: Size,
        val left: Size
    )
}
