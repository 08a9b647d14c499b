package flex.feature.debug.action

import flex.core.model.Action
import kotlinx.serialization.Serializable

/** Asks for [message] to be written to the log. */
@Serializable
data class DebugAction(
    @JvmField val message: String,
) : Action()
