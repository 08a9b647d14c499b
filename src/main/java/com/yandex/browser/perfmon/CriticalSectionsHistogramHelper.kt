package com.yandex.browser.perfmon

import com.yandex.browser.base.criticalsections.CriticalSectionsManager
import com.yandex.browser.base.traceevents.EventTimestamp
import com.yandex.browser.histogram.RecordHistogramProxyImpl
import com.yandex.yatagan.Optional
import ru.yandex.searchplugin.idle.CriticalSectionsHolder

/**
 * Хранит общие зависимости для [CriticalSectionsManagerObserver] и [SearchAppCriticalSectionsListener],
 * которые слушают события критических секций CriticalSectionsManager и SearchApp
 * и пишут их длительность в гистограммы
 */
class CriticalSectionsHistogramHelper(
    val criticalSectionsManager: CriticalSectionsManager,
    val criticalSectionsHolderSearchApp: Optional<CriticalSectionsHolder>,
    val histogramProxy: RecordHistogramProxyImpl
) {
    /**
     * Histogram name and start time of one open section. Only the uptime half is read when the
     * duration is recorded; elapsed realtime is captured but not read here.
     */
    data class SectionInfo(
        val name: String,
        val start: EventTimestamp
    )
}
