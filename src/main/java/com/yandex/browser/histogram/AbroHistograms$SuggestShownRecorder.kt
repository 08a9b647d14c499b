package com.yandex.browser.histogram

import android.os.SystemClock
import androidx.work.Operation
import com.yandex.browser.activator.Activator
import com.yandex.browser.histogram.scenarios.SuggestShown
import com.yandex.browser.tabs.controls.TabTypeController
import com.yandex.browser.tabs.controls.`TabTypeController$TabType`
import com.yandex.yatagan.Optional

/**
 * The suggest-shown recorder: onSuggestRequested stores the request time and source, which the
 * suggest listener reads back when the first suggestions show. The AbroHistograms.suggestShown
 * role of com.yandex.browser.longtap.WebSearcher (its four-field constructor and
 * onSuggestRequested), moved with its fields and body unchanged.
 */
class `AbroHistograms$SuggestShownRecorder`(
    urlLoader: Any?,
    searchEnginesManagerWrapper: Any?,
    clidProvider: Any?,
    searchReportManager: Any?,
) {
    @JvmField
    var mUrlLoader: Any? = urlLoader
    @JvmField
    var mSearchEnginesManagerWrapper: Any? = searchEnginesManagerWrapper
    @JvmField
    var mClidProvider: Any? = clidProvider
    @JvmField
    var mSearchReportManager: Any? = searchReportManager
    @JvmField
    var mTabScopedGroup: Any? = null

    fun onSuggestRequested() {
        val time = SystemClock.uptimeMillis()
        val tabTypeController = mSearchReportManager as Optional<*>
        // The NTP check wins over SERP. SERP needs the tab type controller to be present, and
        // everything else counts as other.
        val source = if (Operation.State.isAtNtp(mClidProvider as Activator)) {
            SuggestShown.Source.Ntp.ntp
        } else if (tabTypeController.isPresent() && (tabTypeController.get() as TabTypeController).mActiveTabType == `TabTypeController$TabType`.SERP) {
            SuggestShown.Source.Ntp.serp
        } else {
            SuggestShown.Source.Ntp.other
        }
        // Each request overwrites the previous state, so only the latest request time is kept.
        mTabScopedGroup = SuggestShown.State(time, source, false)
    }
}
