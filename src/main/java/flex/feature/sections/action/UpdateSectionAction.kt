package flex.feature.sections.action

import flex.core.model.Action
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/** Loads the section again with [params] and updates it. */
@Serializable
data class UpdateSectionAction(
    @JvmField val sectionId: String,
    @JvmField val params: JsonObject? = null,
) : Action()
