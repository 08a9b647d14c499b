/*
 * Serializable Action subclass holding an id, a URL and headers that may be null.
 */
package com.yandex.browser.lib.slidepanel.details.flex.actions

import flex.core.model.Action
import kotlinx.serialization.Serializable

@Serializable
data class SlidePanelPreloadTabAction(
    val id: String,
    val url: String,
    val headers: Map<String, String>?,
) : Action()
