package flex.feature.sections.action

import flex.core.model.Action
import kotlinx.serialization.Serializable

/** In one section, shows the snippets selected to show and hides those selected to hide. */
@Serializable
data class ReplaceSnippetsAction(
    @JvmField val sectionId: String,
    @JvmField val showSnippetIds: Set<String> = emptySet(),
    @JvmField val showSnippetTags: Set<String> = emptySet(),
    @JvmField val hideSnippetIds: Set<String> = emptySet(),
    @JvmField val hideSnippetTags: Set<String> = emptySet(),
) : Action()
