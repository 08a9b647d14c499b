/*
 * Parameterless serializable action whose type alone requests making the Fab visible.
 */
package com.yandex.browser.flexntp.actions

import flex.core.model.Action
import kotlinx.serialization.Serializable

@Serializable
class MakeFabVisibleAction : Action()
