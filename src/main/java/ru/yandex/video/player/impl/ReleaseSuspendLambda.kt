/*
 * Exposes the two release steps as suspend lambdas run in a coroutine: one notifies a snapshot of
 * internal observers, the other runs commonReleaseBlock.
 */
package ru.yandex.video.player.impl

import kotlinx.coroutines.CoroutineScope
import ru.yandex.video.player.observers.InternalPlayerObserver
import timber.log.Timber

class ReleaseSuspendLambda(
    private val impl: OptimizedYandexPlayerImpl
) {

    val notifyReleased: suspend CoroutineScope.() -> Unit = {
        // Notify a snapshot of the observers so the set can change while they run
        val observers = impl.internalObservers.observers
        val snapshot: HashSet<InternalPlayerObserver> = synchronized(observers) { observers.toHashSet() }
        for (observer in snapshot) {
            // A throwing observer is logged and skipped, so the remaining observers are still
            // notified.
            runCatching { observer.onPlayerReleased() }
                .exceptionOrNull()
                ?.let { Timber.e(it, "notifyObservers") }
        }
    }

    val commonRelease: suspend CoroutineScope.() -> Unit = {
        impl.commonReleaseBlock()
    }
}
