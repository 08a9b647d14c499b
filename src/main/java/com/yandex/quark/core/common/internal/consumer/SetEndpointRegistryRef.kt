/*
 * References setEndpointRegistry on InternalEndpointRegistryConsumer. For a null p1, invoke casts
 * p2 to QuarkImpl? rather than to the InternalEndpointRegistry named in the signature string, so a
 * non-null p2 of any other class throws ClassCastException first.
 */
package com.yandex.quark.core.common.internal.consumer

import com.yandex.quark.contracts.internal.endpoint.InternalEndpointRegistryConsumer
import com.yandex.quark.impl.QuarkImpl

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal object SetEndpointRegistryRef : FunctionReferenceImpl(2, InternalEndpointRegistryConsumer::class.java, "setEndpointRegistry", "setEndpointRegistry(Lcom/yandex/quark/contracts/internal/endpoint/InternalEndpointRegistry;)V", 0), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?) {
        // Always fails: a null receiver leads to NullPointerException, any other one to ClassCastException.
        if (p1 == null) {
            p2 as QuarkImpl?
            throw NullPointerException()
        } else {
            throw ClassCastException()
        }
    }
}
