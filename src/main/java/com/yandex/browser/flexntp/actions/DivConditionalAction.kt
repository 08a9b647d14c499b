/*
 * Serializable data action that pairs one nested action with an expression string.
 */
package com.yandex.browser.flexntp.actions

import flex.core.model.Action
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class DivConditionalAction(
    @Contextual val action: Action,
    val expression: String
) : Action()
