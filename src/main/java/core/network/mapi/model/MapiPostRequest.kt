package core.network.mapi.model

/**
 * A POST request to the document API: the path, headers, query parameters (each name may
 * repeat) and the body with its content type.
 */
data class MapiPostRequest(
    @JvmField val urlPath: String,
    @JvmField val headers: Map<String, String> = emptyMap(),
    @JvmField val query: Map<String, List<String>> = emptyMap(),
    @JvmField val contentType: String? = null,
    @JvmField val body: String? = null,
)
