package flex.feature.sections.action

import flex.core.model.Action
import kotlinx.serialization.Serializable

/** Scrolls the list to the item [itemId], placing it at [scrollPosition] shifted by [offset] px. */
@Serializable
data class ScrollToItemAction(
    @JvmField val itemId: String,
    @JvmField val animated: Boolean = true,
    @JvmField val scrollPosition: ScrollPositionSurrogate = ScrollPositionSurrogate.TOP,
    @JvmField val offset: Int = 0,
) : Action()
