/*
 * References setPermissionChecker on PermissionConsumer, the same interface
 * SetPermissionRequesterRef targets. For a null p1, p2 is cast to PermissionChecker?, so null or a
 * checker passes and any other object throws ClassCastException before the NullPointerException.
 */
package com.yandex.quark.core.common.internal.consumer

import com.yandex.quark.dependencies.PermissionConsumer
import com.yandex.quark.permissions.PermissionChecker

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal object SetPermissionCheckerRef : FunctionReferenceImpl(2, PermissionConsumer::class.java, "setPermissionChecker", "setPermissionChecker(Lcom/yandex/quark/permissions/PermissionChecker;)V", 0), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?) {
        // Always fails: a null receiver leads to NullPointerException, any other one to ClassCastException.
        if (p1 == null) {
            p2 as PermissionChecker?
            throw NullPointerException()
        } else {
            throw ClassCastException()
        }
    }
}
