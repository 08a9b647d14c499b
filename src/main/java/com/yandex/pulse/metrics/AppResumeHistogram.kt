/*
 * Each invoke call returns the histogram that getEnumeratedHistogram gives for the name
 * "AppResumeStatus" and the value 2.
 */
package com.yandex.pulse.metrics

import androidx.room.getEnumeratedHistogram
import com.yandex.pulse.histogram.HistogramBase
import kotlin.jvm.functions.Function0

object AppResumeHistogram : Function0<HistogramBase> {
    override fun invoke(): HistogramBase {
        return getEnumeratedHistogram(2, "AppResumeStatus")
    }
}
