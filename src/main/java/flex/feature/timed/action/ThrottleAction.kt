package flex.feature.timed.action

import flex.core.model.Action
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/** Runs [action] at most once every [throttleMillis] ms. */
@Serializable
data class ThrottleAction(
    @JvmField val throttleMillis: Long,
    @JvmField @Contextual val action: Action,
) : Action()
