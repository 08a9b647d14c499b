/*
 * References setPermissionRequester on PermissionConsumer. Only with a null p1 is p2 inspected at
 * all: it must be null or a PermissionRequester, otherwise the cast throws ClassCastException
 * ahead of the NullPointerException.
 */
package com.yandex.quark.core.common.internal.consumer

import com.yandex.quark.dependencies.PermissionConsumer
import com.yandex.quark.permissions.PermissionRequester

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal object SetPermissionRequesterRef : FunctionReferenceImpl(2, PermissionConsumer::class.java, "setPermissionRequester", "setPermissionRequester(Lcom/yandex/quark/permissions/PermissionRequester;)V", 0), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?) {
        // Always fails: a null receiver leads to NullPointerException, any other one to ClassCastException.
        if (p1 == null) {
            p2 as PermissionRequester?
            throw NullPointerException()
        } else {
            throw ClassCastException()
        }
    }
}
