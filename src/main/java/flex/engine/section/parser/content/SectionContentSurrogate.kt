/*
 * Decodes sectioned content from JSON with kotlinx.serialization, keeping SectionContent's shape
 * but with every setting nullable and every field defaulted. A document that omits a key still
 * decodes, and the absent value stays null rather than taking SectionContent's defaults, such as
 * refreshable and scrollable being true.
 */
package flex.engine.section.parser.content

import flex.core.model.Action
import flex.core.model.Animation
import flex.core.model.Section
import flex.engine.section.model.SectionOnLoadMore
import flex.engine.section.model.Side
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/** The JSON form of sectioned content. */
@Serializable
data class SectionContentSurrogate(
    @JvmField val settings: Settings? = null,
    @JvmField val sections: List<@Contextual Section> = emptyList(),
    @JvmField val nextPageToken: String? = null,
    @JvmField val actions: Actions? = null,
    @JvmField val animations: Animations? = null,
) {
    /**
     * Only the keys present in the JSON are non-null here, whereas SectionContent.Settings fills
     * paging and paddings with empty objects.
     */
    @Serializable
    data class Settings(
        @JvmField val refreshable: Boolean? = null,
        @JvmField val scrollable: Boolean? = null,
        @JvmField val paging: Paging? = null,
        @JvmField val supportsPredictiveItemAnimations: Boolean? = null,
        @JvmField val paddings: Paddings? = null,
        @JvmField val enableSnippetsAnimations: Boolean? = null,
        @JvmField val overscroll: Boolean? = null,
    )

    @Serializable
    data class Paging(@JvmField val reserve: Float? = null)

    @Serializable
    data class Paddings(
        @JvmField val top: Float? = null,
        @JvmField val bottom: Float? = null,
        @JvmField val clipToSafeArea: List<Side>? = null,
    )

    /**
     * The actions are contextual, so their serializers come from the serializers module at decode
     * time. The load-more strategies arrive as a list, each carrying its own id, where
     * SectionContent.Actions keys them by id.
     */
    @Serializable
    data class Actions(
        @JvmField @Contextual val onShow: Action? = null,
        @JvmField @Contextual val afterShown: Action? = null,
        @JvmField @Contextual val onUpdate: Action? = null,
        @JvmField @Contextual val onCancel: Action? = null,
        @JvmField @Contextual val onPullToRefresh: Action? = null,
        @JvmField @Contextual val onLoadMore: Action? = null,
        @JvmField val multiStrategiesOnLoadMores: List<SectionOnLoadMore>? = null,
    )

    @Serializable
    data class Animations(
        @JvmField @Contextual val onShow: Animation? = null,
        @JvmField @Contextual val onRefresh: Animation? = null,
    )
}
