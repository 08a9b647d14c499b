package flex.engine.section.model

import flex.core.model.Action
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/** One way to load more sections; the one with no id is the default. */
@Serializable
data class SectionOnLoadMore(
    @JvmField val id: String? = null,
    @Contextual val action: Action? = null,
    val isDisabled: Boolean = false,
)
