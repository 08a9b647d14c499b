/*
 * Every field but id has a default, so kotlinx.serialization fills an absent key with it;
 * showOnActivate defaults to true.
 */
package flex.section.divkit

import com.yandex.div2.DivPatch
import flex.core.model.Action
import flex.feature.snippet.behaviour.SnippetBehaviour
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * The JSON form of a [DivkitSnippet]; its div data is read apart, from shared data or "divData".
 */
@Serializable
internal data class DivkitSnippetSurrogate(
    val id: String,
    val divDataSharedId: String? = null,
    val actions: Map<String, List<@Contextual Action>>? = null,
    val layout: SnippetLayout = SnippetLayout(),
    val behaviour: List<SnippetBehaviour> = emptyList(),
    val divDataTag: String? = null,
    val snippetRevision: String? = null,
    val tag: String? = null,
    val showOnActivate: Boolean = true,
    val patch: Patch? = null,
    val type: String? = null,
    val differ: DivkitSnippet.Differ? = null,
) {
    /**
     * The patch is read from its own nested "patch" key, through the contextual serializer for
     * DivPatch.
     */
    @Serializable
    data class Patch(@Contextual val patch: DivPatch)
}
