/*
 * Serializable Action subtype holding a local document string and an animated flag.
 */
package com.yandex.browser.lib.slidepanel.details.flex.actions

import flex.core.model.Action

import kotlinx.serialization.Serializable

@Serializable
internal data class LocalDocumentForwardAction(
    val localDocument: String,
    val animated: Boolean
) : Action()
