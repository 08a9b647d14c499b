/*
 * Serializable Action data class carrying id and url strings and a nullable string header map.
 */
package com.yandex.browser.lib.slidepanel.details.flex.actions

import flex.core.model.Action
import kotlinx.serialization.Serializable

@Serializable
data class EcomPreloadTabAction(
    val id: String,
    val url: String,
    val headers: Map<String, String>?,
) : Action()
