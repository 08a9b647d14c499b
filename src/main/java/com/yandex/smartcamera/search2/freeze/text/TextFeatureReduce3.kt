/*
 * Suspend lambda of two arguments that, when started, records one button-click event for a text
 * feature state and finishes with Unit without ever suspending. create copies the captured feature
 * and state into a fresh instance with the same classId. invoke chains create and invokeSuspend in
 * one step, and invokeSuspend does the logging. The collector passed as the first argument is cast
 * but never read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.yandex.smartcamera.search2.freeze.text

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.flow.FlowCollector

// Logs a button click; classId selects which button code is reported.
class TextFeatureReduce3(@JvmField val feature: TextFeature,
                         @JvmField val state: TextFeature.State,
                         completion: Continuation<Any?>?,
                         @JvmField val classId: Int) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Each run gets a new instance, so it starts from clean coroutine state. The value argument is
     * ignored. Any classId outside 0..3 becomes 4, which invokeSuspend sends to the same else
     * branch.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when(classId) {
            0 -> return TextFeatureReduce3(feature, state, completion as Continuation<Any?>, 0) as Continuation<Unit>
            1 -> return TextFeatureReduce3(feature, state, completion as Continuation<Any?>, 1) as Continuation<Unit>
            2 -> return TextFeatureReduce3(feature, state, completion as Continuation<Any?>, 2) as Continuation<Unit>
            3 -> return TextFeatureReduce3(feature, state, completion as Continuation<Any?>, 3) as Continuation<Unit>
            else -> return TextFeatureReduce3(feature, state, completion as Continuation<Any?>, 4) as Continuation<Unit>
        }
    }

    /**
     * A non-null p1 that is not a FlowCollector throws ClassCastException. Otherwise the fresh
     * copy runs straight to completion with a success result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when(classId) {
            0 -> return (create(p1 as FlowCollector<*>?, p2 as Continuation<*>) as TextFeatureReduce3).invokeSuspend(Result.success(Unit))
            1 -> return (create(p1 as FlowCollector<*>?, p2 as Continuation<*>) as TextFeatureReduce3).invokeSuspend(Result.success(Unit))
            2 -> return (create(p1 as FlowCollector<*>?, p2 as Continuation<*>) as TextFeatureReduce3).invokeSuspend(Result.success(Unit))
            3 -> return (create(p1 as FlowCollector<*>?, p2 as Continuation<*>) as TextFeatureReduce3).invokeSuspend(Result.success(Unit))
            else -> return (create(p1 as FlowCollector<*>?, p2 as Continuation<*>) as TextFeatureReduce3).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // If the coroutine was resumed with a failure, the exception is rethrown here and no click
        // is logged.
        result.throwOnFailure()
        when(classId) {
            // The mapping from id to code is not sequential: id 0 reports 2, id 1 reports 1, id 2
            // reports 3, id 3 reports 5, and every other id reports 4.
            0 -> feature.logButtonClick(state, 2)
            1 -> feature.logButtonClick(state, 1)
            2 -> feature.logButtonClick(state, 3)
            3 -> feature.logButtonClick(state, 5)
            else -> feature.logButtonClick(state, 4)
        }
        // Returning Unit rather than a suspension marker means the coroutine completes on its
        // first step.
        return Unit
    }
}
