package flex.loader

/** Until when a loaded document counts as fresh; null means it never goes stale. */
data class DocumentLifetime(val freshUntilTimestamp: Long? = null)
