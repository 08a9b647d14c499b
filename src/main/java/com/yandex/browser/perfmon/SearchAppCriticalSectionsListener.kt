/*
 * Records how long each CriticalSectionsHolder section lasts, with the same store-on-start,
 * record-on-end flow as CriticalSectionsManagerObserver. The histogram name comes straight from
 * the uid, so no lookup is needed and every start is stored.
 */
package com.yandex.browser.perfmon

import android.os.SystemClock
import com.yandex.browser.base.traceevents.EventTimestamp
import com.yandex.browser.perfmon.CriticalSectionsHistogramHelper.SectionInfo
import java.util.concurrent.TimeUnit
import ru.yandex.searchplugin.idle.CriticalSectionsHolder
import ru.yandex.searchplugin.idle.`CriticalSectionsHolder$Listener`

class SearchAppCriticalSectionsListener(
    private val helper: CriticalSectionsHistogramHelper
) : `CriticalSectionsHolder$Listener` {

    private val searchAppSections = mutableMapOf<Int, SectionInfo>()

    override fun onSectionStarted(sectionUid: Int) {
        // Example: uid 7 gives ABRO.CriticalSection.SearchApp_7.
        val name = "ABRO.CriticalSection.SearchApp_$sectionUid"
        searchAppSections[sectionUid] = SectionInfo(
            name = name,
            start = EventTimestamp(SystemClock.uptimeMillis(), SystemClock.elapsedRealtime())
        )
    }

    override fun onSectionEnded(sectionUid: Int) {
        // remove makes a repeated end, or an end with no start, a no-op.
        val sectionInfo = searchAppSections.remove(sectionUid) ?: return
        recordTimesHistogram(sectionInfo.name, sectionInfo.start)
    }

    /**
     * Only uptimeMillis values are compared, so deep sleep is not counted: a start at 10,000 and
     * an end at 10,350 give 350 ms.
     */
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
