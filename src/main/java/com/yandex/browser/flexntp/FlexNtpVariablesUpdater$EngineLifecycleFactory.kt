package com.yandex.browser.flexntp

import com.yandex.div.core.Div2Context
import flex.core.divkit.engine.callbacks.DivkitEngineLifecycleCallbacks
import flex.engine.lifecycle.DefaultEngineLifecycle

/**
 * Builds the updater's engine lifecycle around the DivKit variable controller; moved, body
 * unchanged, out of com.yandex.browser.config.DeferredFunction (kind 24).
 */
class `FlexNtpVariablesUpdater$EngineLifecycleFactory`(private val receiver: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        val flexNtpVariablesUpdater = receiver as FlexNtpVariablesUpdater
        val divVariableController =
            (flexNtpVariablesUpdater.divContext.get() as Div2Context).div2Component.mDivVariableController
        return DefaultEngineLifecycle(listOf(DivkitEngineLifecycleCallbacks(divVariableController)))
    }
}
