/*
 * References setPermissionSetter on PermissionConsumerInternal. When p1 is null, p2 is cast to
 * NativePermissionSetter? instead of the PermissionSetter type named in the signature string, so
 * only null or that class reaches the NullPointerException; other objects throw
 * ClassCastException.
 */
package com.yandex.quark.core.common.internal.consumer

import com.yandex.quark.contracts.internal.permissions.PermissionConsumerInternal
import com.yandex.quark.permission.impl.NativePermissionSetter

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal object SetPermissionSetterRef : FunctionReferenceImpl(2, PermissionConsumerInternal::class.java, "setPermissionSetter", "setPermissionSetter(Lcom/yandex/quark/contracts/internal/permissions/PermissionSetter;)V", 0), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?) {
        // Always fails: a null receiver leads to NullPointerException, any other one to ClassCastException.
        if (p1 == null) {
            p2 as NativePermissionSetter?
            throw NullPointerException()
        } else {
            throw ClassCastException()
        }
    }
}
