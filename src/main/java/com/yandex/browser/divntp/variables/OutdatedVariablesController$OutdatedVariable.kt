package com.yandex.browser.divntp.variables

import com.yandex.div.data.Variable

/**
 * Creates the "is_outdated" div variable from the controller's flag; moved out of
 * com.yandex.browser.config.DeferredFunction (kind 16).
 */
class `OutdatedVariablesController$OutdatedVariable`(private val receiver: OutdatedVariablesController) : Function0<Any?> {
    // Layouts read the outdated flag under the name "is_outdated".
    override fun invoke(): Any? = Variable.BooleanVariable("is_outdated", receiver.outdated)
}
