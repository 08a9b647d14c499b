/*
 * Serializable Action whose only content is one string, sharedActionId.
 */
package com.yandex.browser.flexntp.actions

import flex.core.model.Action
import kotlinx.serialization.Serializable

@Serializable
data class ReferenceAction(
    val sharedActionId: String
) : Action()
