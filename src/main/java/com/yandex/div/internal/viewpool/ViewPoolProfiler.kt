package com.yandex.div.internal.viewpool

import com.yandex.browser.utils.AppLaunchInfo

/** Holds the view pool's profiling session and hands its flushed timings to [reporter]. */
class ViewPoolProfiler(@JvmField val reporter: Reporter) {
    /** The accumulators that flush() reads (AppLaunchInfo's profiling form). */
    @JvmField
    val session = AppLaunchInfo(classId = 20)

    /** Receives one flushed window of view pool timings. */
    interface Reporter {
        fun reportEvent(event: HashMap<String, Any>)
    }
}
