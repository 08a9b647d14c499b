/*
 * Wraps the consumer's setMetrica setter: p1 is cast to the consumer and p2 to the value type, and
 * either cast throws on null or a wrong type before the call.
 */
package com.yandex.quark.core.common.internal.consumer

import com.yandex.quark.analytics.Metrica
import com.yandex.quark.analytics.MetricaConsumer

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal object SetMetricaRef : FunctionReferenceImpl(2, MetricaConsumer::class.java, "setMetrica", "setMetrica(Lcom/yandex/quark/analytics/Metrica;)V", 0), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?) = (p1 as MetricaConsumer).setMetrica(p2 as Metrica)
}
