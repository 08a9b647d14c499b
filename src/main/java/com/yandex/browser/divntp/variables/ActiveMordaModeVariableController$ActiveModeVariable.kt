package com.yandex.browser.divntp.variables

import com.yandex.div.data.Variable

/**
 * Creates the "active_morda_mode" div variable from the store's active mode; moved out of
 * com.yandex.browser.config.DeferredFunction (kind 15).
 */
class `ActiveMordaModeVariableController$ActiveModeVariable`(private val receiver: ActiveMordaModeVariableController) : Function0<Any?> {
    override fun invoke(): Any? {
        val modeId = receiver.activeMordaModeStore.activeMode.modeId
        // Layouts look the variable up by this name, so renaming it breaks their bindings.
        return Variable.StringVariable("active_morda_mode", modeId)
    }
}
