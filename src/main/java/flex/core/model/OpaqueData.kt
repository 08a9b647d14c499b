package flex.core.model

import kotlinx.serialization.json.JsonElement

/**
 * Data the server hands to the client only to send it back unchanged with the next request.
 */
data class OpaqueData(val data: JsonElement)
