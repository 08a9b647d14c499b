/*
 * Keeps scenario listeners the same way: add and remove each launch a coroutine on
 * Dispatchers.Main.immediate, which runs inline on the main thread and posts there from other
 * threads.
 */
package com.yandex.music

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class MusicScenarioObserverImpl {

    private val listeners = mutableListOf<MusicScenarioListener>()
    private val scope by lazy(LazyThreadSafetyMode.NONE) { CoroutineScope(Dispatchers.Main.immediate) }

    fun addScenarioListener(listener: MusicScenarioListener) {
        scope.launch {
            listeners += listener
        }
    }

    fun removeScenarioListener(listener: MusicScenarioListener) {
        scope.launch {
            listeners -= listener
        }
    }
}
