package flex.feature.sections.action

import flex.core.model.Action
import kotlinx.serialization.Serializable

/** Hides the snippets of one section that have these ids or tags. */
@Serializable
data class HideSnippetsAction(
    @JvmField val sectionId: String,
    @JvmField val hideSnippetIds: Set<String> = emptySet(),
    @JvmField val hideSnippetTags: Set<String> = emptySet(),
) : Action()
