/*
 * Names setCommonQuarkConfig on CommonQuarkConfigConsumer as a two-argument reference. With a null
 * p1, p2 is first cast to a nullable CommonQuarkConfig, so a non-null p2 of another type raises
 * ClassCastException ahead of the NullPointerException; a null p2 passes that cast.
 */
package com.yandex.quark.core.common.internal.consumer

import com.yandex.quark.contracts.internal.config.CommonQuarkConfig
import com.yandex.quark.contracts.internal.config.CommonQuarkConfigConsumer

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal object SetCommonQuarkConfigRef : FunctionReferenceImpl(2, CommonQuarkConfigConsumer::class.java, "setCommonQuarkConfig", "setCommonQuarkConfig(Lcom/yandex/quark/contracts/internal/config/CommonQuarkConfig;)V", 0), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?) {
        // Always fails: a null receiver leads to NullPointerException, any other one to ClassCastException.
        if (p1 == null) {
            p2 as CommonQuarkConfig?
            throw NullPointerException()
        } else {
            throw ClassCastException()
        }
    }
}
