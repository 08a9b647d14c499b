/*
 * Groups a list of actions into a single Action that kotlinx serialization can encode.
 */
package flex.feature.list.action

import flex.core.model.Action
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
public data class ListAction(
    @JvmField val actions: List<@Contextual Action>
): Action()
