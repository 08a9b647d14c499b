/*
 * Exposes ArpcClientConsumer.setARPCClient as a two-argument function: p1 is cast to the consumer
 * first, then p2 to ArpcClient, and a null or mistyped argument throws before the setter is
 * called.
 */
package com.yandex.quark.core.common.internal.consumer

import com.yandex.quark.contracts.internal.arpc.ArpcClient
import com.yandex.quark.contracts.internal.arpc.ArpcClientConsumer

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal object SetArpcClientRef : FunctionReferenceImpl(2, ArpcClientConsumer::class.java, "setARPCClient", "setARPCClient(Lcom/yandex/quark/contracts/internal/arpc/ArpcClient;)V", 0), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?) = (p1 as ArpcClientConsumer).setARPCClient(p2 as ArpcClient)
}
