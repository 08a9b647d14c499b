package flex.core.query

import kotlinx.serialization.json.JsonPrimitive

/**
 * Which document to load: its path, query parameters (each name may repeat), an optional body,
 * and how the cache is used.
 */
data class DocumentQuery(
    val path: String,
    val params: Map<String, List<String>>? = null,
    val body: Map<String, JsonPrimitive>? = null,
    val cacheStrategy: CacheStrategy = CacheStrategy.UseCache,
) {
    /** A query for the document with this id (its path), with the given cache use. */
    constructor(id: String, cacheStrategy: CacheStrategy) : this(id, null, null, cacheStrategy)
}
