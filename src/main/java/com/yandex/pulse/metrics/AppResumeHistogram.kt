package com.yandex.pulse.metrics

import androidx.room.getEnumeratedHistogram
import kotlin.jvm.functions.Function0

object AppResumeHistogram : Function0<EnumeratedHistogram> {
    override fun invoke(): EnumeratedHistogram {
        // Enumerated histogram named AppResumeStatus with two possible values.
        return getEnumeratedHistogram(2, "AppResumeStatus")
    }
}
