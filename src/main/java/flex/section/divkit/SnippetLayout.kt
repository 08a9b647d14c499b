package flex.section.divkit

import kotlinx.serialization.Serializable

/** How a snippet is placed in its section; [ignoreInsets] lets it reach the section's edges. */
@Serializable
data class SnippetLayout(
    @JvmField val ignoreInsets: Boolean = false,
)
