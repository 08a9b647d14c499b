/*
 * Calls setCapabilityRegistry on a CapabilityRegistryConsumer after casting p2 to
 * DefaultCapabilityRegistry, so a registry of any other implementation, or null, throws instead of
 * being passed on.
 */
package com.yandex.quark.core.common.internal.consumer

import com.yandex.quark.capability.CapabilityRegistryConsumer
import com.yandex.quark.capability.DefaultCapabilityRegistry

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal object SetCapabilityRegistryRef : FunctionReferenceImpl(2, CapabilityRegistryConsumer::class.java, "setCapabilityRegistry", "setCapabilityRegistry(Lcom/yandex/quark/capability/CapabilityRegistry;)V", 0), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?) = (p1 as CapabilityRegistryConsumer).setCapabilityRegistry(p2 as DefaultCapabilityRegistry)
}
