package flex.feature.sections.action

import flex.core.model.Action
import kotlinx.serialization.Serializable

/** Shows the snippets of every section that have these ids or tags. */
@Serializable
data class ShowAllSnippetsAction(
    @JvmField val showSnippetIds: Set<String> = emptySet(),
    @JvmField val showSnippetTags: Set<String> = emptySet(),
) : Action()
