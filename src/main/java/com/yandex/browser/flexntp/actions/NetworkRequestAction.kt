package com.yandex.browser.flexntp.actions

import flex.core.model.Action
import kotlinx.serialization.Serializable

/**
 * Serializable request action; either follow-up action may be null.
 */
@Serializable
data class NetworkRequestAction(
    val query: NetworkRequestQuery,
    val onSuccessAction: Action?,
    val onFailureAction: Action?
) : Action()
