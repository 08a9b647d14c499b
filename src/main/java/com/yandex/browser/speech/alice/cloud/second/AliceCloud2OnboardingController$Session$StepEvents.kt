package com.yandex.browser.speech.alice.cloud.second

/**
 * The onboarding session's step gate (the merged Div2Content's kind 20, written from its callers):
 * one pending flag for each reported event; [action] runs once every event has been reported.
 */
class `AliceCloud2OnboardingController$Session$StepEvents`(private val action: Runnable, eventCount: Int) {
    private val reported = ArrayList<Boolean>(eventCount).apply { repeat(eventCount) { add(false) } }

    fun onEvent(event: Int) {
        // A repeated event or one after the action has run changes nothing.
        if (reported[event] || reported.all { it }) return
        reported[event] = true
        if (reported.all { it }) action.run()
    }
}
