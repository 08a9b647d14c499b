/*
 * Serializable wrapper, so an action list encodes as one object with a value field.
 */
package com.yandex.quark.actionScheduler.internal.immediate

import com.yandex.quark.alice.actions.Action

import kotlinx.serialization.Serializable

@Serializable
public data class Actions(
    val value: List<Action>
)
