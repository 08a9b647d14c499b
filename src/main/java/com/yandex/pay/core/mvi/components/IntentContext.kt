package com.yandex.pay.core.mvi.components

/**
 * Gives a running intent the current state and a way to send side effects.
 */
internal data class IntentContext(
    val storeContext: StoreContext
)
