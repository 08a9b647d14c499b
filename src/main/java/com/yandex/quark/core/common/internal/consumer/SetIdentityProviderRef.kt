/*
 * References setIdentityProvider on IdentityConsumer. On the null-receiver path, the only p2
 * values that pass the cast are null and DefaultIdentityProvider instances; anything else throws
 * ClassCastException there.
 */
package com.yandex.quark.core.common.internal.consumer

import com.yandex.quark.core.common.internal.identity.DefaultIdentityProvider
import com.yandex.quark.dependencies.IdentityConsumer

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal object SetIdentityProviderRef : FunctionReferenceImpl(2, IdentityConsumer::class.java, "setIdentityProvider", "setIdentityProvider(Lcom/yandex/quark/identity/IdentityProvider;)V", 0), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?) {
        // Always fails: a null receiver leads to NullPointerException, any other one to ClassCastException.
        if (p1 == null) {
            p2 as DefaultIdentityProvider?
            throw NullPointerException()
        } else {
            throw ClassCastException()
        }
    }
}
