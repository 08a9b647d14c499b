/*
 * Serializable Action subtype holding text and a nullable toastText.
 */
package flex.feature.copy.text.action

import flex.core.model.Action
import kotlinx.serialization.Serializable

/**
 * Both constructor properties are part of the serialized form.
 */
@Serializable
data class CopyTextAction(
  val text: String,
  val toastText: String?,
) : Action()
