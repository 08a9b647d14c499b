/*
 * A serializable Action subclass whose only data is a list of label strings.
 */
package flex.feature.sections.action

import flex.core.model.Action
import kotlinx.serialization.Serializable

@Serializable
class ReloadLabeledSectionsAction(@JvmField val labels: List<String>) : Action()
