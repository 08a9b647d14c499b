/*
 * Wraps a MutableSharedFlow as a FlowCollector whose identity is the flow's bound emit reference,
 * so two wrappers around one flow compare equal.
 */
package com.galraro.mvi

import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

// Forwards every collected value to the shared flow; equality follows the wrapped emit reference.
class BindSourceCollector(private val flow: MutableSharedFlow<Any?>) : FlowCollector<Any?>, FunctionAdapter {
    override suspend fun emit(value: Any?) {
        flow.emit(value)
    }

    override fun getFunctionDelegate(): Function<*> = flow::emit

    /**
     * Bound references to the same receiver's emit are equal, so matching delegates means the same
     * flow.
     */
    override fun equals(other: Any?): Boolean =
        other is FlowCollector<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    /**
     * Hashes the same delegate that equals compares, keeping equal collectors' hashes equal.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
