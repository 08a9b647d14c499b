package flex.engine.section.model

/**
 * Both sets default to empty and accept elements of any type.
 */
data class SnippetSelector(
    val ids: Set<*> = emptySet<Nothing>(),
    val tags: Set<*> = emptySet<Nothing>(),
)
