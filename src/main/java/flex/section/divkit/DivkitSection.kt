package flex.section.divkit

import flex.core.model.Section
import flex.engine.section.model.SectionAppearance
import flex.engine.section.model.SectionLayout
import flex.parser.opaque.OpaqueDataParser
import kotlinx.serialization.KSerializer

/**
 * A section of DivKit snippets. While it loads it shows [loadingSnippet]; after a failed load,
 * [errorSnippet].
 */
data class DivkitSection(
    override val id: String,
    val reloadable: Boolean,
    val content: List<DivkitSnippet>,
    val loadingSnippet: DivkitSnippet?,
    val errorSnippet: DivkitSnippet?,
    val layout: SectionLayout,
    val appearance: SectionAppearance,
    val hasError: Boolean = false,
) : Section() {
    companion object {
        /** Parses a section from its JSON. */
        fun serializer(): KSerializer<Any> = OpaqueDataParser(1)
    }
}
