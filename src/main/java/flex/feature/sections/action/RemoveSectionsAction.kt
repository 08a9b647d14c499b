/*
 * Serializable action whose only data is a list of section ID strings.
 */
package flex.feature.sections.action

import flex.core.model.Action
import kotlinx.serialization.Serializable

@Serializable
public data class RemoveSectionsAction(
    @JvmField val sectionIds: List<String>,
) : Action()
