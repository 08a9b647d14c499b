package flex.network.cache.model

/** What identifies a request for caching: its path, query items and raw body. */
data class RequestNetworkDataModel(
    @JvmField val path: String,
    @JvmField val queryItems: Map<String, List<String>>,
    @JvmField val rawBody: String?,
)
