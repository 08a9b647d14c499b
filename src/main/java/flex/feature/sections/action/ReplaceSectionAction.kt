package flex.feature.sections.action

import flex.core.model.Action
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/** Loads the section [sectionId] with [params] in place of [targetId] (the same section by default). */
@Serializable
data class ReplaceSectionAction(
    @JvmField val sectionId: String,
    @JvmField val targetId: String? = null,
    @JvmField val params: JsonObject? = null,
) : Action()
