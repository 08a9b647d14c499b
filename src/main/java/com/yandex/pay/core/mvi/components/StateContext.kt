/*
 * Holds the non-null current state as the receiver for IntentContext reducers.
 */
package com.yandex.pay.core.mvi.components

data class StateContext<S : Any>(
    val state: S
)
