package flex.section.divkit

/**
 * Whether views of typed snippets are pooled by type, and the bounds of that pool.
 */
class TypedDivKitSnippetFeature(
    val isEnabled: () -> Boolean,
    val maxTypeCount: () -> Number,
    val maxViewCountBySize: () -> Number,
)
