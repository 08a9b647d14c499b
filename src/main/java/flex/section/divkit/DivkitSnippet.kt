package flex.section.divkit

import com.yandex.div2.DivPatch
import core.divkit.wrap.model.EquableDivData
import flex.core.model.Action
import flex.feature.snippet.behaviour.SnippetBehaviour
import kotlinx.serialization.Serializable

/**
 * One DivKit snippet of a section: its div data, the actions its div may dispatch by name, its
 * layout and behaviours, and how the list tells its versions apart.
 */
data class DivkitSnippet(
    val id: String,
    val divData: EquableDivData?,
    val actions: Map<String, List<Action>>?,
    val layout: SnippetLayout,
    val behaviour: List<SnippetBehaviour>,
    val divDataTag: String?,
    val snippetRevision: String?,
    val tag: String?,
    val showOnActivate: Boolean,
    val patch: DivPatch?,
    val type: String?,
    val differ: Differ?,
) {
    /** A snippet that the section does not show until a command asks for it. */
    val isInitiallyHidden: Boolean get() = !showOnActivate

    /** The snippet's own rules for list diffing; a missing value takes the default. */
    @Serializable
    data class Differ(
        val considerItemIds: Boolean? = null,
        val contentHash: String? = null,
        val skipModelCheck: Boolean? = null,
        val animateOnChange: Boolean? = null,
    )
}
