/*
 * Serializable data action with a visibility flag and an integer duration, compared by value.
 */
package com.yandex.browser.flexntp.actions

import flex.core.model.Action
import kotlinx.serialization.Serializable

@Serializable
data class BottomNavigationSetVisibilityAction(
    val visibility: Boolean,
    val duration: Int
) : Action()
