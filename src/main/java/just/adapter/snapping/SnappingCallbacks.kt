package just.adapter.snapping

import flex.core.model.Action
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/** Actions run when a snapping item snaps into place. */
@Serializable
data class SnappingCallbacks(
    val onSnap: List<@Contextual Action> = emptyList(),
)
