package flex.feature.sections.action

import flex.core.model.Action
import kotlinx.serialization.Serializable

/** Hides the snippets of every section that have these ids or tags. */
@Serializable
data class HideAllSnippetsAction(
    @JvmField val hideSnippetIds: Set<String> = emptySet(),
    @JvmField val hideSnippetTags: Set<String> = emptySet(),
) : Action()
