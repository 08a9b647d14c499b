/*
 * References setHistogramRecorder on HistogramRecorderConsumer. When p1 is null, p2 must be null
 * or a NullHistogramRecorder to get past the cast; any other object throws ClassCastException
 * instead of the NullPointerException.
 */
package com.yandex.quark.core.common.internal.consumer

import com.yandex.quark.contracts.internal.histograms.HistogramRecorderConsumer
import com.yandex.quark.contracts.internal.histograms.NullHistogramRecorder

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal object SetHistogramRecorderRef : FunctionReferenceImpl(2, HistogramRecorderConsumer::class.java, "setHistogramRecorder", "setHistogramRecorder(Lcom/yandex/quark/histograms/HistogramRecorder;)V", 0), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?) {
        // Always fails: a null receiver leads to NullPointerException, any other one to ClassCastException.
        if (p1 == null) {
            p2 as NullHistogramRecorder?
            throw NullPointerException()
        } else {
            throw ClassCastException()
        }
    }
}
