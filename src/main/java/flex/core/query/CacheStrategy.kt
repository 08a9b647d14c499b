package flex.core.query

/**
 * How a document request treats the cached copy of the document.
 */
sealed class CacheStrategy {
    /** The cached copy may be used. */
    object UseCache : CacheStrategy()

    /** The cached copy is dropped and loaded again. */
    class RefreshCache : CacheStrategy()
}
