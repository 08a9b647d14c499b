/*
 * Names set on DeeplinkWrapperConsumer as a two-argument reference. On the null-receiver path, p2
 * is cast to DeeplinkWrapper?, which lets null through but throws ClassCastException for any other
 * non-matching object.
 */
package com.yandex.quark.core.common.internal.consumer

import com.yandex.quark.deeplink.DeeplinkWrapper
import com.yandex.quark.dependencies.DeeplinkWrapperConsumer

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal object SetDeeplinkWrapperRef : FunctionReferenceImpl(2, DeeplinkWrapperConsumer::class.java, "set", "set(Lcom/yandex/quark/deeplink/DeeplinkWrapper;)V", 0), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?) {
        // Always fails: a null receiver leads to NullPointerException, any other one to ClassCastException.
        if (p1 == null) {
            p2 as DeeplinkWrapper?
            throw NullPointerException()
        } else {
            throw ClassCastException()
        }
    }
}
