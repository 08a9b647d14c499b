/*
 * Turns story-player callbacks into analytics events for a tutorial built from div story pages.
 * The reporter remembers the current slide (its index and the page at that index in the
 * parameters' page list) and the last reported playback progress, and getBaseEventParams adds both
 * to each generic "tutorial stories" event sent to the "main" reporter. When the optional Yazeka
 * reporter holds a value and a slide has been shown, callbacks also log a "Yandex_AI_onboarding"
 * event keyed by the slide id. Until the first onStoryChanged, events carry no slide fields and no
 * onboarding events are sent.
 */
package com.yandex.browser.tutorial.video.div.stories

import com.yandex.browser.stories.StoriesReporter
import com.yandex.browser.tutorial.reporter.TutorialReporter
import com.yandex.browser.tutorial.reporter.YazekaTutorialReporter
import com.yandex.browser.tutorial.video.div.DivStoriesParameters
import com.yandex.browser.tutorial.video.div.pages.DivStoryPage
import com.yandex.report.ReportBundle
import com.yandex.report.ReportManager
import com.yandex.yatagan.Optional

class DivStoriesTutorialReporter(
    parameters: DivStoriesParameters,
    val tutorialReporter: TutorialReporter,
    private val yazekaTutorialReporter: Optional<YazekaTutorialReporter>,
): StoriesReporter {

    private val pages = parameters.pages
    /**
     * Holds the zero-based index among story slides and the page at that index; it stays null
     * until onStoryChanged first runs.
     */
    private var lastShownStory: Pair<Int, DivStoryPage>? = null
    /**
     * -1 marks that no progress has been reported for the current slide.
     */
    private var lastStoryProgress = -1F

    /**
     * Returns a new map on each call, so callers can add "action" without changing other events.
     * For example, after onStoryChanged(0) and onProgress(0.4), it gives slide n "1", the page id
     * and slide progress 0.4.
     */
    fun getBaseEventParams() = mutableMapOf<String, Any>().apply {
        lastShownStory?.let { (slideNumberWithoutRegularPages, slide) ->
            put("slide n", (slideNumberWithoutRegularPages + 1).toString())
            put(
                "slide id",
                slide.id,
            )
        }
        // The progress key is left out while the marker value is set.
        lastStoryProgress.takeIf { it != -1F }?.let {
            put("slide progress", it)
        }
    }

    fun onDivAction(id: String?, url: String?) {
        // Only "close" logs a generic action event, whose action is a map from "closed" to the
        // url, or "unknown" when the url is null.
        if (id == "close") {
            tutorialReporter.onCloseButtonClicked()
            lastShownStory?.second?.id?.let { storyId ->
                yazekaTutorialReporter.value?.let {
                    ReportManager.getReporter("main").logEvent(
                        "Yandex_AI_onboarding",
                        ReportBundle().apply {
                            put("screen", storyId)
                            put("action", "click_on_exit")
                        }
                    )
                }
            }
        ReportManager.getReporter("main").logEvent(
            "tutorial stories action",
            getBaseEventParams().apply { put("action", mapOf("closed" to (url ?: "unknown"))) }
        )
        } else if (id == "next_slide") {
            // "next_slide" logs only the onboarding event, and any other id is ignored.
            lastShownStory?.second?.id?.let { storyId ->
                yazekaTutorialReporter.value?.let {
                    ReportManager.getReporter("main").logEvent(
                        "Yandex_AI_onboarding",
                        ReportBundle().apply {
                            put("screen", storyId)
                            put("action", "click_on_button_next")
                        }
                    )
                }
            }
        }
    }

    override fun onHold() {
        // Stores the hold time on the shared tutorial reporter before logging.
        tutorialReporter.lastPauseTapTimestamp = System.currentTimeMillis()
        ReportManager.getReporter("main").logEvent(
            "tutorial stories hold",
            getBaseEventParams()
        )
        lastShownStory?.second?.id?.let { storyId ->
            yazekaTutorialReporter.value?.let {
                ReportManager.getReporter("main").logEvent(
                    "Yandex_AI_onboarding",
                    ReportBundle().apply {
                        put("screen", storyId)
                        put("action", "screen_hold")
                    }
                )
            }
        }
    }

    override fun onNextByTimer() {
        // Records the timer as the way the slide changed; the onboarding event counts the current
        // slide as fully watched.
        tutorialReporter.slideMethod = "timer"
        ReportManager.getReporter("main").logEvent(
            "tutorial stories action",
            getBaseEventParams().apply { put("action", "auto next") }
        )
        lastShownStory?.second?.id?.let { storyId ->
            yazekaTutorialReporter.value?.let {
                ReportManager.getReporter("main").logEvent(
                    "Yandex_AI_onboarding",
                    ReportBundle().apply {
                        put("screen", storyId)
                        put("action", "story_full_watched")
                    }
                )
            }
        }
    }

    override fun onProgress(progress: Float) {
        // Only stores the value; the next event built by getBaseEventParams reads it.
        lastStoryProgress = progress
    }

    override fun onStoryChanged(slideNumberWithoutRegularPages: Int) {
        // The reset comes first, so the "shown" event for the new slide carries no progress left
        // from the previous one.
        lastStoryProgress = -1F
        // Keeps the slide being left, so the end-of-show event names it and not the new slide; the
        // first call has no old slide and logs no end event.
        val oldStory = lastShownStory
        // The index goes straight into the page list, so an index outside it throws.
        lastShownStory = slideNumberWithoutRegularPages to pages[slideNumberWithoutRegularPages]
        // The tutorial reporter gets a one-based number, so index 2 is sent as 3.
        tutorialReporter.onNext(slideNumberWithoutRegularPages + 1)
        oldStory?.second?.id?.let { storyId ->
            yazekaTutorialReporter.value?.let {
                ReportManager.getReporter("main").logEvent(
                    "Yandex_AI_onboarding",
                    ReportBundle().apply {
                        put("screen", storyId)
                        put("action", "screen_show_end")
                    }
                )
            }
        }
        // Built after the update, so the event carries the new slide's number and id.
        ReportManager.getReporter("main").logEvent(
            "tutorial stories shown",
            // The "slide video" param came from a DivStoryPage.Video page: that page class is in
            // no file and no file creates one, so the line is cut.
            getBaseEventParams()
        )
    }

    /**
     * Logs the backward tap against the slide currently shown.
     */
    override fun onTapOnSlideLeft() {
        ReportManager.getReporter("main").logEvent(
            "tutorial stories action",
            getBaseEventParams().apply { put("action", "tap back") }
        )
        lastShownStory?.second?.id?.let { storyId ->
            yazekaTutorialReporter.value?.let {
                ReportManager.getReporter("main").logEvent(
                    "Yandex_AI_onboarding",
                    ReportBundle().apply {
                        put("screen", storyId)
                        put("action", "click_on_screen_backward")
                    }
                )
            }
        }
    }

    /**
     * Logs the forward tap against the current slide, before any slide change that may follow.
     */
    override fun onTapOnSlideRight() {
        ReportManager.getReporter("main").logEvent(
            "tutorial stories action",
            getBaseEventParams().apply { put("action", "tap ahead") }
        )
        lastShownStory?.second?.id?.let { storyId ->
            yazekaTutorialReporter.value?.let {
                ReportManager.getReporter("main").logEvent(
                    "Yandex_AI_onboarding",
                    ReportBundle().apply {
                        put("screen", storyId)
                        put("action", "click_on_screen_forward")
                    }
                )
            }
        }
    }
}
