/*
 * Presents a ProducerScope's trySend as a one-argument function reference, and bases equality and
 * hashing on that reference so that adapters over the same scope can match.
 */
package com.yandex.quark.utils.network.system

import kotlin.Function
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.channels.ProducerScope

class TrySendAdapter(private val scope: ProducerScope<*>): FunctionAdapter {

    override fun equals(other: Any?): Boolean =
        if (other is TrySendAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    /**
     * A new reference is built on every call, and equals and hashCode compare these.
     */
    override fun getFunctionDelegate(): Function<*> =
        AdaptedFunctionReference(1, scope, ProducerScope::class.java, "trySend", "trySend-JP2dKIU(Ljava/lang/Object;)Ljava/lang/Object;", 8)

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
