/*
 * Combines the given flows, emitting nothing until each one has produced a value. Each array of
 * latest values goes to a new view-model transform, and the UI states it emits reach the
 * collector.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

internal class IdentityConfirmationCombinedFlow(
    private val flows: Array<Flow<Any>>,
    private val model: IdentityConfirmationScreenViewModel
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        val transform = IdentityConfirmationCombineTransform(model)
        combineTransform<Any, Any>(*flows) { values ->
            transform(this, values)
        }.collect(collector)
    }
}
