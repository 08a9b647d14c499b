package com.yandex.browser.root

import android.content.Context
import com.yandex.browser.speech.alice.cloud.AliceCloudEngineComponentHolder
import com.yandex.browser.speech.alice.cloud.second.onboarding.IOOnboardingVocalizer
import com.yandex.yatagan.Lazy

/**
 * The cloud's locked-screen controller, built by the DI only while unlocking support is on. Its
 * constructor is the four-argument one the decompiled MainRoot$3 carried. What that constructor
 * built from the context, the vocalizer and the engine (a merged ProfileInfo name) is in no file,
 * so the controller only holds what it is given.
 */
class AliceCloud2LockedScreenController(
    @JvmField val context: Context,
    @JvmField val lazy: Lazy<*>,
    @JvmField val holder: AliceCloudEngineComponentHolder,
    @JvmField val vocalizer: IOOnboardingVocalizer,
)
