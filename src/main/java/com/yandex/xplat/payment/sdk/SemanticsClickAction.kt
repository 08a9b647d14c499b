package com.yandex.xplat.payment.sdk

/**
 * The click action of the button semantics (BillingService$$ExternalSyntheticLambda5 kind 1).
 * Moved, body unchanged, from the merged QuarkNativeImplLambda37's kind 1.
 */
class SemanticsClickAction(
    private val triggeredChanged: Boolean,
    private val first: () -> Any?,
    private val onChange: (Boolean) -> Any?,
) : () -> Boolean {

    override fun invoke(): Boolean {
        // The first callback runs only when the flag is false. The second always runs with the
        // inverted flag, and the action returns true either way.
        if (!triggeredChanged) first.invoke()
        onChange.invoke(!triggeredChanged)
        return true
    }
}
