/*
 * Marks a top or bottom side, serialized as lowercase strings.
 */
package flex.engine.section.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Side {
    @SerialName("top")
    TOP,
    @SerialName("bottom")
    BOTTOM
}
