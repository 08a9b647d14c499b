package flex.engine.section

import flex.core.model.PatchParams
import kotlinx.serialization.Serializable

/** Tells the section patcher how a loaded portion changes the sections. */
@Serializable
data class SectionPatchParams(val operation: SectionOperation) : PatchParams()
