package com.yandex.music

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.rustore.sdk.appupdate.c0

internal class MusicScenarioObserverImpl {

    private val listeners = mutableListOf<c0>()
    private val scope by lazy(LazyThreadSafetyMode.NONE) { CoroutineScope(Dispatchers.Main.immediate) }

    fun addScenarioListener(listener: c0) {
        // Changes are posted to the main thread, so the list is only touched there.
        scope.launch {
            listeners += listener
        }
    }

    fun removeListener(listener: c0) {
        scope.launch {
            listeners -= listener
        }
    }
}
