package com.yandex.browser.lib.contextsearch.web

import com.yandex.browser.base.traceevents.EventTimestamp
import com.yandex.browser.histogram.RecordHistogramProxyImpl

/**
 * The SERP sheet's first-paint reporter as SerpViewHolder reads it: dialogItems is the histogram
 * proxy and pages the start timestamp. Moved, body unchanged, out of
 * com.yandex.alice.storage.DialogCache (kind 20).
 */
class `SerpViewHolder$HistogramReporter`(dialogItems: RecordHistogramProxyImpl) {
    @JvmField
    var dialogItems: Any? = dialogItems

    @JvmField
    var pages: Any? = EventTimestamp.EMPTY
}
