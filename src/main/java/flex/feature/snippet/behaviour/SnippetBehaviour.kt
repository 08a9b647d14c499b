package flex.feature.snippet.behaviour

import just.adapter.snapping.SnappingCallbacks
import just.adapter.snapping.SnappingParams
import just.adapter.spacer.FillSpaceParams
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A behaviour that a snippet asks of the list it is shown in; a snippet may have several.
 */
@Serializable
sealed class SnippetBehaviour {

    /** The item stretches over the free space before it. */
    @Serializable
    @SerialName("fill_start_space")
    data class FillStartSpace(override val offset: Float = 0f) : SnippetBehaviour(), FillSpaceParams

    /** The item stretches over the free space after it. */
    @Serializable
    @SerialName("fill_end_space")
    data class FillEndSpace(override val offset: Float = 0f) : SnippetBehaviour(), FillSpaceParams

    /** The list snaps to the item's edges. */
    @Serializable
    @SerialName("snapping")
    data class Snapping(
        val snippetStart: SnappingParams? = null,
        val snippetEnd: SnappingParams? = null,
        val callbacks: SnappingCallbacks? = null,
    ) : SnippetBehaviour()

    /** The item sticks to the start of the document when scrolled past. */
    @Serializable
    @SerialName("sticky_for_document_start")
    data class StickyForDocumentStart(val hideOnScroll: Boolean = false) : SnippetBehaviour()

    /** The item sticks to the end of the document until it is scrolled to. */
    @Serializable
    @SerialName("sticky_for_document_end")
    data class StickyForDocumentEnd(val hideOnScroll: Boolean = false) : SnippetBehaviour()
}
