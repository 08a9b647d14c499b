package flex.feature.timed.action

import flex.core.model.Action
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/** Runs [action] once no new run of it came for [debounceMillis] ms. */
@Serializable
data class DebounceAction(
    @JvmField val debounceMillis: Long,
    @JvmField @Contextual val action: Action,
) : Action()
