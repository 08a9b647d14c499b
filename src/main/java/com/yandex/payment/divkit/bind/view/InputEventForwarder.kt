/*
 * Wraps a lambda as a function object that passes each InputEvent through unchanged.
 */
package com.yandex.payment.divkit.bind.view

import com.yandex.payment.sdk.ui.logic.InputEvent

class InputEventForwarder(private val lambda: (InputEvent) -> Unit) : (InputEvent) -> Unit {
    override fun invoke(event: InputEvent) { lambda.invoke(event) }
}
