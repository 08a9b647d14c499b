/*
 * Pairs a start and an end Interval, serialized by SnappingIntervalSerializer.
 */
package just.adapter.snapping

import kotlinx.serialization.Serializable

@Serializable(with = SnappingIntervalSerializer::class)
public data class SnappingInterval(
        public val intervalStart: Interval,
        public val intervalEnd: Interval,
)
