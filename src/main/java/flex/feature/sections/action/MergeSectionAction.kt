package flex.feature.sections.action

import flex.core.model.Action
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/** Loads the section again with [params] and merges the result into it. */
@Serializable
data class MergeSectionAction(
    @JvmField val sectionId: String,
    @JvmField val actionId: String? = null,
    @JvmField val params: JsonObject? = null,
) : Action()
