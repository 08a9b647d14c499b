package flex.network.cache.model

import flex.core.model.PatchParams

/** A request with the headers of its response, and how the response patches the document. */
data class RequestResponseNetworkDataModel(
    @JvmField val path: String,
    @JvmField val queryItems: Map<String, List<String>>,
    @JvmField val responseHeaders: Headers,
    @JvmField val patchParams: PatchParams?,
)
