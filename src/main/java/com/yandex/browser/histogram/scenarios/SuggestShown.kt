/*
 * Holds a snapshot of a suggest being shown: when it happened, from which Ntp source, and whether
 * the first showing was already reported.
 */
package com.yandex.browser.histogram.scenarios

internal class SuggestShown private constructor() {
    data class State(
        val time: Long,
        val source: Source.Ntp,
        val firstShownReported: Boolean,
    )

    sealed class Source {
        sealed class Ntp private constructor() {
            object ntp : Ntp()
            object other : Ntp()
            object serp : Ntp()

            /**
             * Appends a fixed suffix per source to uuid; for example, uuid "a" with serp gives
             * "a.Tab.Serp".
             */
            fun toHistogramName(uuid: String) = when (this) {
                ntp -> "$uuid.Ntp"
                serp -> "$uuid.Tab.Serp"
                other -> "$uuid.Tab.Other"
            }
        }
    }
}
