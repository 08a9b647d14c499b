/*
 * Logs tutorial events to the "main" reporter, adding elapsed whole seconds since the tutorial was
 * shown and since the current slide began. onShown starts both timers. onNext logs the page change
 * using the old position, then advances currentPosition and restarts the slide timer. logSkipped
 * and onPassed mark the tutorial finished, so later pauses are not reported. Slide numbers are
 * reported 1-based.
 */
package com.yandex.browser.tutorial.reporter

import com.yandex.browser.tutorial.BrowserLoadingInfo
import com.yandex.report.ReportBundle
import com.yandex.report.ReportManager

class TutorialReporter(private val loadingInfo: BrowserLoadingInfo) {
    /**
     * Passed to logPageChanged by onNext; onBackPressed switches it to "back" and nothing here
     * resets it to "swipe".
     */
    @JvmField var slideMethod = "swipe"
    /**
     * -1 means onShown has not run yet, in which case timeFromShow reports "-1".
     */
    private var showTimestamp: Long = -1
    @JvmField var slideTimestamp: Long = -1
    @JvmField var currentPosition = 0
    @JvmField var lastPauseTapTimestamp: Long = -1
    private var isFinished = false

    val timeFromShow: String
        get() {
            val time = System.currentTimeMillis()
            // Truncated to whole seconds: 2999 ms after onShown gives "2".
            return (if (showTimestamp == -1L) -1 else (time - showTimestamp) / 1000).toString()
        }

    val timeFromSlide: String
        get() {
            val time = System.currentTimeMillis()
            return (if (slideTimestamp == -1L) -1 else (time - slideTimestamp) / 1000).toString()
        }

    fun onShown(screenName: String) {
        showTimestamp = System.currentTimeMillis()
        // The first slide's timer starts at the show time, so on that slide timeFromSlide equals
        // timeFromShow.
        slideTimestamp = showTimestamp
        ReportManager.getReporter("main").logEvent("tutorial2 shown", ReportBundle().apply {
            put("native", if (loadingInfo.isNativeLoaded()) "loaded" else "not loaded")
            put("screen name", screenName)
        })
    }

    fun onBackPressed() {
        slideMethod = "back"
        // Back on the first slide counts as a skip; on later slides only slideMethod changes, so
        // the next onNext is logged with method "back".
        if (currentPosition == 0) {
            logSkipped("back", null, null)
        }
    }

    fun onActivityPaused() {
        // After a skip or pass, pause events are no longer logged.
        if (isFinished) return
        ReportManager.getReporter("main").logEvent("tutorial2 paused", ReportBundle().apply {
            put("slide number", (currentPosition + 1).toString())
            put("time from shown", timeFromShow)
            put("time from slide", timeFromSlide)
        })
    }

    fun onLicenseAgreementClicked() {
        ReportManager.getReporter("main").logEvent("tutorial2 license shown", ReportBundle().apply {
            put("time from shown", timeFromShow)
        })
    }

    fun onCloseButtonClicked(screenName: String? = null) {
        logSkipped("cross", screenName, null)
    }

    fun onPassed() {
        isFinished = true
        ReportManager.getReporter("main").logEvent("tutorial2 passed", ReportBundle().apply {
            put("native", if (loadingInfo.isNativeLoaded()) "loaded" else "not loaded")
            put("time from shown", timeFromShow)
        })
    }

    fun onNext(newPosition: Int) {
        // Logged before currentPosition and slideTimestamp change, so slide number and time from
        // slide describe the slide being left; always sent as "tutorial2 next".
        logPageChanged(slideMethod, newPosition, true)

        currentPosition = newPosition
        slideTimestamp = System.currentTimeMillis()
    }

    fun logPageChanged(
        method: String,
        newPosition: Int,
        goingForward: Boolean = currentPosition < newPosition,
        screenName: String? = null,
        pageName: String? = null
    ) {
        ReportManager.getReporter("main").logEvent(
            if (goingForward) "tutorial2 next" else "tutorial2 prev",
            ReportBundle().apply {
                put("method", method)
                // 1-based: currentPosition 0 is reported as "1".
                put("slide number", (currentPosition + 1).toString())
                put("time from shown", timeFromShow)
                put("time from slide", timeFromSlide)
                screenName?.let { put("screen name", it) }
                pageName?.let { put("page name", it) }
            }
        )
    }

    fun logSkipped(method: String, screenName: String?, pageName: String?) {
        // Setting this also silences onActivityPaused for the rest of this reporter's life.
        isFinished = true
        ReportManager.getReporter("main").logEvent("tutorial2 skipped", ReportBundle().apply {
            put("method", method)
            put("native", if (loadingInfo.isNativeLoaded()) "loaded" else "not loaded")
            put("slide number", (currentPosition + 1).toString())
            put("time from shown", timeFromShow)
            put("time from slide", timeFromSlide)
            screenName?.let { put("screen name", it) }
            pageName?.let { put("page name", it) }
        })
    }

    companion object {
        /**
         * Companion function, so it uses no instance state and sends no timing fields.
         */
        fun onActionButtonTap(screenName: String, buttonLink: String, pageName: String?) {
            val bundle = ReportBundle().apply {
                put("screen name", screenName)
                put("button link", buttonLink)
            }.apply { pageName?.also { put("page name", it) } }

            ReportManager.getReporter("main").logEvent("tutorial2 action button clicked", bundle)
        }
    }
}
