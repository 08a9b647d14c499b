/*
 * Runnable that carries out one player action on the implementation, chosen by an integer type:
 * release, pause or play.
 */
package ru.yandex.video.player.impl

import ru.yandex.video.player.observers.InternalPlayerObserver
import timber.log.Timber

class PlayerActionTask(
    private val impl: OptimizedYandexPlayerImpl,
    private val type: Int
) : Runnable {

    override fun run() {
        // Any type other than PAUSE (0) or RELEASE (1) falls through to internalPlay.
        when (type) {
            // The flag is set first, so once a release has run, any later release task finds it
            // true and skips the whole block.
            RELEASE -> if (!impl.concurrentStateManager.isReleased) {
                impl.concurrentStateManager.isReleased = true
                impl.releaseTimestamp = System.currentTimeMillis()
                impl.playerAdditionalParametersInternal.put("releaseTimestamp", impl.releaseTimestamp)
                // Notify a snapshot of the observers so the set can change while they run
                val observers = impl.internalObservers.observers
                val snapshot: HashSet<InternalPlayerObserver> = synchronized(observers) { observers.toHashSet() }
                for (observer in snapshot) {
                    runCatching { observer.onPlayerReleased() }
                        .exceptionOrNull()
                        ?.let { Timber.e(it, "notifyObservers") }
                }
                impl.commonReleaseBlock()
            }
            PAUSE -> impl.internalPause()
            else -> impl.internalPlay()
        }
    }

    private companion object {
        private const val PAUSE = 0
        private const val RELEASE = 1
    }
}
