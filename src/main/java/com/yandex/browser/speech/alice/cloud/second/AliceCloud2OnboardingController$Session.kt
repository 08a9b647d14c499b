package com.yandex.browser.speech.alice.cloud.second

import android.os.Handler
import android.os.Looper
import com.yandex.browser.rtm.android.JvmNetwork

/**
 * One Alice cloud onboarding playback (the merged AppLaunchInfo's kind 8, moved here): callback
 * is the client content callback that scrolls the skills, content the onboarding's Div2 content
 * and handler the main-looper handler its timed steps are posted to.
 */
class `AliceCloud2OnboardingController$Session`(network: JvmNetwork) {
    @JvmField
    val callback: Any? = network

    @JvmField
    val handler: Handler

    @JvmField
    val content: `AliceCloud2OnboardingController$Session$StepEvents`

    init {
        // All callbacks go to the main looper; the first is posted to run 1500 ms after
        // construction.
        handler = Handler(Looper.getMainLooper())
        val onlineCheck = `AliceCloud2OnboardingController$Session$$ExternalSyntheticLambda0`(this, 1)
        content = `AliceCloud2OnboardingController$Session$StepEvents`(onlineCheck, 2)

        handler.postDelayed(`AliceCloud2OnboardingController$Session$FirstStepRunnable`(this), 1500L)
    }
}
