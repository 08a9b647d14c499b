/*
 * Serializable Action subtype pairing a Query with optional success and error actions; as a data
 * class, equality compares all three.
 */
package com.yandex.browser.lib.slidepanel.details.flex.actions

import flex.core.model.Action

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
internal data class NetworkRequestAction(
    val query: Query,
    @Contextual val onSuccessAction: Action?,
    @Contextual val onErrorAction: Action?
) : Action()
