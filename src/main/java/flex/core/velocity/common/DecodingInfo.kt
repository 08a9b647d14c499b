package flex.core.velocity.common

/**
 * Decoding information.
 *
 * Any useful information gathered in the decoding process.
 *
 * @property documentSizeByte file size (bytes) of the input document.
 * @property pageToken token of the initial Velocity page.
 * @property velocityInfo info collected while decoding the Velocity document.
 */
data class DecodingInfo(
    val documentSizeByte: Long,
    val pageToken: String?,
    val velocityInfo: Map<*, *>,
)
