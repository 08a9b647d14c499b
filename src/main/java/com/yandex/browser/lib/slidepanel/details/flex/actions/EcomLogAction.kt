/*
 * Serializable Action data class pairing a name string with string-to-string params.
 */
package com.yandex.browser.lib.slidepanel.details.flex.actions

import flex.core.model.Action
import kotlinx.serialization.Serializable

@Serializable
data class EcomLogAction(
    val name: String,
    val params: Map<String, String>,
) : Action()
