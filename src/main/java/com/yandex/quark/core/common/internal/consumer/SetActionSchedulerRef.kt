/*
 * Wraps ActionSchedulerConsumer.set as a two-argument reference: invoke casts p1 to the consumer
 * and p2 to ActionScheduler, then calls set, so a null or mistyped argument throws before set
 * runs.
 */
package com.yandex.quark.core.common.internal.consumer

import com.yandex.quark.alice.actions.schedule.ActionScheduler
import com.yandex.quark.dependencies.ActionSchedulerConsumer

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal object SetActionSchedulerRef : FunctionReferenceImpl(2, ActionSchedulerConsumer::class.java, "set", "set(Lcom/yandex/quark/alice/actions/schedule/ActionScheduler;)V", 0), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?) = (p1 as ActionSchedulerConsumer).set(p2 as ActionScheduler)
}
