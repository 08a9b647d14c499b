package flex.feature.deeplinks.actions

import flex.core.model.Action
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * A deeplink whose screen is a chain of actions; [BlockExecutorActionHandler] dispatches them in
 * list order.
 */
@Serializable
data class RemoteDeeplinkAction(
    @JvmField val screenActionChain: List<@Contextual Action>,
) : Action()
