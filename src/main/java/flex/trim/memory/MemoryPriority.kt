package flex.trim.memory

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** How much a document's memory matters when the app is asked to trim memory. */
@Serializable
enum class MemoryPriority {
    @SerialName("low")
    LOW,

    @SerialName("high")
    HIGH,
}
