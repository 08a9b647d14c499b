/*
 * Returns the FlexViewModel's current network scope, or null, reading it while holding the
 * NetworkScopeManager lock.
 */
package com.yandex.pay.feature.bdui.impl.internal.presentation

import kotlinx.coroutines.CoroutineScope

internal class FlexViewModelLambda0(
    private val model: FlexViewModel,
) : () -> CoroutineScope? {
    override fun invoke(): CoroutineScope? =
        with(model) { synchronized(networkScopeManager) { networkScopeManager._currentScope } }
}
