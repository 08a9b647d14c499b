/*
 * A serializable flex action that carries no fields, so only its type is passed along.
 */
package com.yandex.browser.flexntp.actions

import flex.core.model.Action
import kotlinx.serialization.Serializable

@Serializable
internal class ResetScrollPositionIfNeededAction : Action()
