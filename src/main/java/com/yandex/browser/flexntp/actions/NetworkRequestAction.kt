/*
 * Serializable action carrying a network request query plus optional follow-up actions for success
 * and failure, both serialized contextually.
 */
package com.yandex.browser.flexntp.actions

import flex.core.model.Action
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class NetworkRequestAction(
    val query: NetworkRequestQuery,
    @Contextual val onSuccessAction: Action?,
    @Contextual val onFailureAction: Action?
) : Action()
