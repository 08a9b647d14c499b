package flex.section.divkit

import flex.engine.section.model.SectionAppearance
import flex.engine.section.model.SectionLayout
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/** The JSON form of a [DivkitSection]. */
@Serializable
internal data class DivKitSectionSurrogate(
    val id: String,
    val reloadable: Boolean = false,
    val content: List<@Contextual DivkitSnippet> = emptyList(),
    val loadingSnippet: @Contextual DivkitSnippet? = null,
    val errorSnippet: @Contextual DivkitSnippet? = null,
    val layout: SectionLayout = SectionLayout(),
    val appearance: SectionAppearance = SectionAppearance(),
)
