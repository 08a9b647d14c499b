package flex.engine.section.model

import kotlinx.serialization.Serializable

/**
 * How a section lays out its snippets: in [columnCount] columns with the given spacing (dp),
 * inside [sectionInsets], each cell at most [maxContentWidth] dp wide.
 */
@Serializable
data class SectionLayout(
    @JvmField val columnCount: Int = 1,
    @JvmField val itemHorizontalSpacing: Float = 0f,
    @JvmField val itemVerticalSpacing: Float = 0f,
    @JvmField val sectionInsets: SectionInsets = SectionInsets(),
    @JvmField val maxContentWidth: Int? = null,
)
