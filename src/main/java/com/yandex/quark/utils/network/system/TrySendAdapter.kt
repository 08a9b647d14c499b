package com.yandex.quark.utils.network.system

import kotlin.Function
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.channels.ProducerScope

class TrySendAdapter(private val scope: ProducerScope<*>): FunctionAdapter {

    /**
     * Two adapters are equal when they wrap the same bound trySend on the same scope.
     */
    override fun equals(other: Any?): Boolean =
        if (other is TrySendAdapter) this.functionDelegate == other.functionDelegate else false

    /**
     * Builds a fresh one-argument reference bound to scope on every read.
     */
    override val functionDelegate: Function<*>
        get() = AdaptedFunctionReference(1, 8, ProducerScope::class.java, scope, "trySend", "trySend-JP2dKIU(Ljava/lang/Object;)Ljava/lang/Object;")

    /**
     * Kept consistent with equals.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
