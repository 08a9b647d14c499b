/*
 * Wraps an InputEvent listener as an untyped (Any?) -> Unit function, and every kind value is
 * handled by the same call.
 */
package com.yandex.payment.sdk.ui.logic

// Forwards every input event to the wrapped listener
class CardInputViewControllerExternalSyntheticLambda11(private val lambda: (InputEvent) -> Unit,
                                                       private val kind: Int): (Any?) -> Unit {
    /**
     * The cast makes null or a non-InputEvent argument throw instead of reaching the listener.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> lambda((p1 as InputEvent))
            1 -> lambda((p1 as InputEvent))
            else -> lambda((p1 as InputEvent))
        }
    }
}
