package flex.engine.section.model

import flex.core.action.DocumentContext
import flex.section.divkit.DivkitSnippet

/**
 * Both sets default to empty and accept elements of any type.
 */
data class SnippetSelector(
    val ids: Set<*> = emptySet<Nothing>(),
    val tags: Set<*> = emptySet<Nothing>(),
) {
    /** True for a snippet whose id, or whose tag, is selected. */
    fun isApplicable(snippet: DivkitSnippet, context: DocumentContext): Boolean =
        snippet.id in ids || (snippet.tag != null && snippet.tag in tags)
}
