package flex.feature.document.action

import flex.core.model.Action
import kotlinx.serialization.Serializable

/** Asks for the document to be loaded again. */
@Serializable
object ReloadAction : Action()
