package just.adapter.snapping

import kotlinx.serialization.Serializable

/**
 * One bound of a snapping interval: an offset from this item's anchored edge, or from the item
 * with the id [anchor]; absolute offsets are in dp, relative ones fractions of the item size.
 */
@Serializable
data class Interval(
    @JvmField val anchor: String? = null,
    @JvmField val offsetType: IntervalType = IntervalType.ABSOLUTE,
    @JvmField val absoluteOffset: Int? = null,
    @JvmField val relativeOffset: Float? = null,
)
