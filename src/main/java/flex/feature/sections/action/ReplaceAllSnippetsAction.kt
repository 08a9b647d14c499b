package flex.feature.sections.action

import flex.core.model.Action
import kotlinx.serialization.Serializable

/** In every section, shows the snippets selected to show and hides those selected to hide. */
@Serializable
data class ReplaceAllSnippetsAction(
    @JvmField val showSnippetIds: Set<String> = emptySet(),
    @JvmField val showSnippetTags: Set<String> = emptySet(),
    @JvmField val hideSnippetIds: Set<String> = emptySet(),
    @JvmField val hideSnippetTags: Set<String> = emptySet(),
) : Action()
