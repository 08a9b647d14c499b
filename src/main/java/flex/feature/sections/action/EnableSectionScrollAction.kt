/*
 * Declares a serializable action with no fields, so it carries no data.
 */
package flex.feature.sections.action

import flex.core.model.Action

import kotlinx.serialization.Serializable

@Serializable
class EnableSectionScrollAction : Action()
