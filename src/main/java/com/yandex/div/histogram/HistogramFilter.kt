package com.yandex.div.histogram

/** Decides whether a histogram is reported; [ON] lets every one through. */
fun interface HistogramFilter {
    fun report(): Boolean

    companion object {
        @JvmField
        val ON = HistogramFilter { true }
    }
}
