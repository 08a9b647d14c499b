/*
 * Serializable data action that wraps a single link string.
 */
package com.yandex.browser.flexntp.actions

import flex.core.model.Action
import kotlinx.serialization.Serializable

@Serializable
data class DeeplinkNavigationAction(val link: String) : Action()
