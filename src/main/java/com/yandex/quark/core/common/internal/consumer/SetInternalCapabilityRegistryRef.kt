/*
 * References setCapabilityRegistry on InternalCapabilityRegistryConsumer, a different interface
 * from the one SetCapabilityRegistryRef targets despite the shared method name. With a null p1, p2
 * is cast to DefaultCapabilityRegistry?, so null or that class passes and other objects throw
 * ClassCastException.
 */
package com.yandex.quark.core.common.internal.consumer

import com.yandex.quark.capability.DefaultCapabilityRegistry
import com.yandex.quark.contracts.internal.capability.InternalCapabilityRegistryConsumer

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal object SetInternalCapabilityRegistryRef : FunctionReferenceImpl(2, InternalCapabilityRegistryConsumer::class.java, "setCapabilityRegistry", "setCapabilityRegistry(Lcom/yandex/quark/contracts/internal/capability/InternalCapabilityRegistry;)V", 0), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?) {
        // Always fails: a null receiver leads to NullPointerException, any other one to ClassCastException.
        if (p1 == null) {
            p2 as DefaultCapabilityRegistry?
            throw NullPointerException()
        } else {
            throw ClassCastException()
        }
    }
}
