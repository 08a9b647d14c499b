package com.yandex.android.common.logger

import com.yandex.android.common.assertion.AssertEnvironment
import com.yandex.android.common.assertion.AssertionReporter

/** Assertions of the app; a failure is reported, not thrown, and only while assertions are on. */
object Assert {
    @JvmStatic
    inline fun fail(message: () -> String) {
        if (AssertEnvironment.isEnabled()) AssertionReporter.reportFailure(message())
    }
}
