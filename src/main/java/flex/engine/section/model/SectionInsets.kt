package flex.engine.section.model

import kotlinx.serialization.Serializable

/** The insets of a section's content, in dp. */
@Serializable
data class SectionInsets(
    @JvmField val left: Float = 0f,
    @JvmField val top: Float = 0f,
    @JvmField val right: Float = 0f,
    @JvmField val bottom: Float = 0f,
)
