package flex.feature.sections.action

import flex.core.model.Action
import kotlinx.serialization.Serializable

/** Scrolls the list back to its top. */
@Serializable
data class ScrollToScreenTopAction(
    @JvmField val isAnimated: Boolean? = null,
) : Action()
