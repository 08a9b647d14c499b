/*
 * Serializable Action payload: a required link plus optional headers, animation, content-clearing
 * and page-title values, each nullable.
 */
package com.yandex.browser.lib.slidepanel.details.flex.actions

import flex.core.model.Action
import kotlinx.serialization.Serializable

@Serializable
internal data class SovetnikDeeplinkNavigationAction(
    val link: String,
    val headers: Map<String, String>?,
    val animated: Boolean?,
    val clearContent: Boolean?,
    val pageTitle: String?,
) : Action()
