/*
 * Serializable Action carrying another action as raw, still undecoded JSON text.
 */
package flex.feature.deferreddecoded

import flex.core.model.Action
import kotlinx.serialization.Serializable

@Serializable
data class DeferredDecodingAction(
    val actionRaw: String,
) : Action()
