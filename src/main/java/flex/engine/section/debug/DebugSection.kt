package flex.engine.section.debug

import flex.core.model.Section
import java.util.UUID
import kotlinx.serialization.Serializable

/**
 * Stands in for a section that could not be shown: what went wrong, and the section's JSON.
 * [crit] marks a failure that lost content.
 */
@Serializable
data class DebugSection @JvmOverloads constructor(
    @JvmField val message: String,
    @JvmField val json: String?,
    @JvmField val crit: Boolean = true,
    override val id: String = UUID.randomUUID().toString(),
) : Section()
