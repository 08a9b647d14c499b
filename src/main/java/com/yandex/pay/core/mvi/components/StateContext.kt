package com.yandex.pay.core.mvi.components

/**
 * The bound S : Any keeps the wrapped state non-null.
 */
internal data class StateContext<S : Any>(
    val state: S
)
