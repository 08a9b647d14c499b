/*
 * Holds the suspension state for a call into the owner's emit so that call can be resumed.
 */
package com.yandex.browser.omnibar.menu.items

import coil.compose.`ConstraintsSizeResolver$size$$inlined$mapNotNull$1$2`

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AliceCheaperMenuItemControllerDoOnMenuItemVisibilityChangeInvokeSuspendContinuation(
    private val owner: `ConstraintsSizeResolver$size$$inlined$mapNotNull$1$2`,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Stores the resumed result and sets the sign bit of label, then re-enters owner.emit with
        // this continuation so emit can read both.
        label = label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
