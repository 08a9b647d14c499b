package flex.engine.section.model

import flex.core.model.Action
import flex.core.model.Animation
import flex.core.model.Content
import flex.core.model.Section

/**
 * Content made of sections, with its settings, the token of the next page, the actions it runs
 * and the animations it plays.
 */
data class SectionContent(
    @JvmField val settings: Settings,
    @JvmField val sections: List<Section>,
    @JvmField val nextPageToken: String?,
    @JvmField val actions: Actions?,
    @JvmField val animations: Animations?,
) : Content() {

    data class Settings(
        @JvmField val refreshable: Boolean = true,
        @JvmField val scrollable: Boolean = true,
        @JvmField val paging: Paging = Paging(),
        @JvmField val supportsPredictiveItemAnimations: Boolean? = null,
        @JvmField val paddings: Paddings = Paddings(),
        @JvmField val enableSnippetsAnimations: Boolean? = null,
        @JvmField val overscroll: Boolean? = null,
    )

    /** How far ahead of the end, in screens, the next page is asked for. */
    data class Paging(@JvmField val reserve: Float? = null)

    /** Paddings in dp; the sides in [clipToSafeArea] add the safe area. */
    data class Paddings(
        @JvmField val top: Float? = null,
        @JvmField val bottom: Float? = null,
        @JvmField val clipToSafeArea: List<Side>? = null,
    )

    data class Actions(
        @JvmField val onShow: Action? = null,
        @JvmField val afterShown: Action? = null,
        @JvmField val onUpdate: Action? = null,
        @JvmField val onCancel: Action? = null,
        @JvmField val onPullToRefresh: Action? = null,
        @JvmField val onLoadMore: Action? = null,
        @JvmField val multiStrategiesOnLoadMores: Map<String?, SectionOnLoadMore>? = null,
    )

    data class Animations(
        @JvmField val onShow: Animation? = null,
        @JvmField val onRefresh: Animation? = null,
    )
}
