package flex.network.cache.action

import flex.core.model.Action
import kotlinx.serialization.Serializable

/** Drops the cached response of the request with this path and these query items. */
@Serializable
data class InvalidateCacheAction(
    val path: String,
    val queryItems: Map<String, List<String>> = emptyMap(),
) : Action()
