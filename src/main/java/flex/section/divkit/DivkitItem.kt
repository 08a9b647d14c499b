package flex.section.divkit

import flex.engine.section.model.SectionAppearance
import flex.engine.section.model.SectionLayout
import just.adapter.item.CallWhen
import just.adapter.item.HasModel
import just.adapter.item.Item
import just.adapter.snapping.SnappingCallbacks
import just.adapter.snapping.SnappingParams
import just.adapter.spacer.FillSpaceParams
import just.adapter.sticky.StickyItemParams

/**
 * A list item that shows one DivKit snippet, with its section's layout and the behaviours that
 * the snippet asks of the list.
 */
data class DivkitItem(
    @JvmField val model: DivkitSnippetVo,
    @JvmField val sectionLayout: SectionLayout,
    @JvmField val sectionAppearance: SectionAppearance?,
    @JvmField val snippetLayout: SnippetLayout,
    @JvmField val stickyItemParams: StickyItemParams?,
    @JvmField val isSnapping: Boolean,
    @JvmField val snapStart: SnappingParams?,
    @JvmField val snapEnd: SnappingParams?,
    @JvmField val snappingCallbacks: SnappingCallbacks?,
    @JvmField val fillEndSpaceParams: FillSpaceParams?,
    @JvmField val callbacks: CallWhen,
    @JvmField val type: String,
    @JvmField val differ: Differ,
) : Item(), HasModel {

    override fun getModel(): Any = model

    /** How the list compares versions of this item. */
    data class Differ(
        val contentHash: String?,
        val considerItemIds: Boolean,
        val skipModelCheck: Boolean,
        val animateOnChange: Boolean,
    ) {
        companion object {
            @JvmField
            val DEFAULT = Differ(null, considerItemIds = true, skipModelCheck = false, animateOnChange = true)
        }
    }
}
