package com.yandex.browser.preferences.behavior.search

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.yandex.browser.jetweb.`ZeroSerpPreloader$$ExternalSyntheticLambda1`
import com.yandex.browser.search.SearchEnginesManagerWrapper

/**
 * Removes [SearchEnginePreferenceController]'s search engines observer when the lifecycle is
 * destroyed.
 * Moved out of ProfileInfoLifecycleObserver (kind 14).
 */
class `SearchEnginePreferenceController$LifecycleObserver`(private val target: SearchEnginePreferenceController) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        val controller = target as SearchEnginePreferenceController
        (controller.mSearchEnginesManager as SearchEnginesManagerWrapper)
            .removeSingletonObserver(controller.mSearchEnginesObserver as `ZeroSerpPreloader$$ExternalSyntheticLambda1`)
    }
}
