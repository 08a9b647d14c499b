package flex.feature.timed.action

import flex.core.model.Action
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/** Runs [action] once [millis] ms have passed. */
@Serializable
data class DelayedAction(
    @JvmField val millis: Long,
    @JvmField @Contextual val action: Action,
) : Action()
