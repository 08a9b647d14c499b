/*
 * Pairs a float with a unit and orders dimensions by their pixel size, truncated to an Int once at
 * construction.
 */
package flex.utils.android

internal typealias Dp = Dimension

data class Dimension(
    val value: Float,
    val unit: DimensionUnit,
) : Comparable<Dimension> {

    val inIntPx: Int

    init {
        unit.toPx(value)
        unit.toDp(value)
        unit.toSp(value)
        inIntPx = unit.toPx(value).toInt()
    }

    override fun compareTo(other: Dimension): Int {
        // Truncation makes 1.9 px and 1.2 px compare equal as 1.
        return inIntPx.compareTo(other.inIntPx)
    }

    companion object {
        val ZERO = Dimension(0f, DimensionUnit.DP)
    }

}
