/*
 * Wraps LoggerConsumer.setLogger: invoke casts p1 to the consumer and p2 to Logger, throwing on a
 * null or mistyped argument before the setter runs.
 */
package com.yandex.quark.core.common.internal.consumer

import com.yandex.quark.dependencies.LoggerConsumer
import com.yandex.quark.logger.Logger

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal object SetLoggerRef : FunctionReferenceImpl(2, LoggerConsumer::class.java, "setLogger", "setLogger(Lcom/yandex/quark/logger/Logger;)V", 0), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?) = (p1 as LoggerConsumer).setLogger(p2 as Logger)
}
