/*
 * Turns start and end notifications from CriticalSectionsManager into per-section duration
 * histograms. onSectionStarted looks up the section's name, builds a histogram name from it and
 * stores that name with the start time under the section uid. onSectionEnded removes the entry and
 * records the elapsed uptime, so an end without a stored start records nothing.
 */
package com.yandex.browser.perfmon

import android.os.SystemClock
import com.yandex.browser.base.criticalsections.CriticalSectionsManager
import com.yandex.browser.base.traceevents.EventTimestamp
import com.yandex.browser.perfmon.CriticalSectionsHistogramHelper.SectionInfo
import java.util.concurrent.TimeUnit
import com.yandex.browser.base.criticalsections.`CriticalSectionsManager$Observer`

class CriticalSectionsManagerObserver(
    private val helper: CriticalSectionsHistogramHelper
) : `CriticalSectionsManager$Observer` {

    /**
     * Pending sections keyed by uid; a second start for the same uid replaces the earlier start
     * time.
     */
    private val sections = mutableMapOf<Int, SectionInfo>()

    override fun onSectionStarted(sectionUid: Int) {
        // A uid missing from mSections, or one without a name, stores nothing, so its end is
        // ignored. Example: "page load" becomes "PageLoad", giving ABRO.CriticalSection.PageLoad.
        helper.criticalSectionsManager
            .mSections
            .get(sectionUid)
            ?.mSectionName
            ?.split(" ")
            ?.joinToString(separator = "") { it.capitalize() }
            ?.let { sectionName ->
                SectionInfo(
                    name = "ABRO.CriticalSection.$sectionName",
                    start = EventTimestamp(SystemClock.uptimeMillis(), SystemClock.elapsedRealtime())
                )
            }
            ?.let { sections[sectionUid] = it }
    }

    override fun onSectionEnded(sectionUid: Int) {
        val sectionInfo = sections.remove(sectionUid) ?: return
        recordTimesHistogram(sectionInfo.name, sectionInfo.start)
    }

    private fun recordTimesHistogram(name: String, startWall: EventTimestamp) {
        helper.histogramProxy.recordCustomTimesHistogram(
            50,
            SystemClock.uptimeMillis() - startWall.uptimeMillis,
            1L,
            TimeUnit.SECONDS.toMillis(30),
            name,
            TimeUnit.MILLISECONDS
        )
    }
}
