/*
 * Holds a list of music listeners; additions and removals are launched on the immediate main
 * dispatcher, so the list is only changed on the main thread.
 */
package com.yandex.music

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class MusicPlayerObserverImpl {

    private val listeners = mutableListOf<MusicListener>()
    /**
     * Built on first use without locking; Main.immediate runs a launched block at once when called
     * from the main thread, otherwise queues it there.
     */
    private val scope by lazy(LazyThreadSafetyMode.NONE) { CoroutineScope(Dispatchers.Main.immediate) }

    @Synchronized
    fun addMusicListener(listener: MusicListener) {
        scope.launch {
            listeners += listener
        }
    }

    fun removeMusicListener(listener: MusicListener) {
        scope.launch {
            listeners -= listener
        }
    }

    fun isSupported(): Boolean = true
}
