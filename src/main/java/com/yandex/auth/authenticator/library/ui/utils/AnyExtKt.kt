/*
 * Applies block to the receiver only when condition is true and otherwise returns the receiver;
 * the contract says block runs in place at most once.
 */
package com.yandex.auth.authenticator.library.ui.utils

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

@OptIn(ExperimentalContracts::class)
public inline fun <T> T.applyIf(
    condition: Boolean,
    block: (T) -> T,
): T {
    contract {
        callsInPlace(block, kotlin.contracts.InvocationKind.AT_MOST_ONCE)
    }
    return if (condition) {
        block(this)
    } else {
        this
    }
}
