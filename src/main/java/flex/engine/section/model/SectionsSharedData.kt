package flex.engine.section.model

import flex.core.model.SharedData
import kotlinx.serialization.json.JsonObject

/** The raw JSON of sections by section id, kept to build requests for them later. */
data class SectionsSharedData(val sections: Map<String, JsonObject>) : SharedData.Slice {
    /** On a shared id the newer section wins. */
    override fun merge(slice: SharedData.Slice): SharedData.Slice =
        if (slice is SectionsSharedData) SectionsSharedData(sections + slice.sections) else this
}
