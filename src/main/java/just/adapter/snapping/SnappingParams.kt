package just.adapter.snapping

import kotlinx.serialization.Serializable

/**
 * Where an edge of a snapping item snaps: its offset in dp and the intervals for scrolls toward
 * increasing and decreasing positions.
 */
@Serializable
data class SnappingParams(
    @JvmField val offset: Float? = null,
    @JvmField val increasing: SnappingInterval,
    @JvmField val decreasing: SnappingInterval,
)
