package com.yandex.pay.feature.bdui.impl.internal.presentation

import kotlinx.coroutines.internal.ContextScope

internal class FlexViewModelLambda0(
    private val model: FlexViewModel,
) : () -> ContextScope? {
    /**
     * Reads the scope under the manager's lock and may return null.
     */
    override fun invoke(): ContextScope? =
        with(model) { synchronized(networkScopeManager) { networkScopeManager._currentScope } }
}
