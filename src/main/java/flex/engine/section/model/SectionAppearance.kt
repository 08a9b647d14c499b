package flex.engine.section.model

import flex.theme.ThemedColor
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/** How a section looks behind its snippets. */
@Serializable
data class SectionAppearance(
    @JvmField @Contextual val backgroundColor: ThemedColor? = null,
)
