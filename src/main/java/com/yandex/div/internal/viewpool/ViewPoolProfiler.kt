package com.yandex.div.internal.viewpool

/** Holds the view pool's profiling session and hands its flushed timings to [reporter]. */
class ViewPoolProfiler(@JvmField val reporter: Reporter) {
    /** The accumulators that flush() reads. */
    @JvmField
    val session = `ViewPoolProfiler$Session`()

    /** Receives one flushed window of view pool timings. */
    interface Reporter {
        fun reportEvent(event: HashMap<String, Any>)
    }
}
