/*
 * Takes a frame-drop error, stamps it with the observer's last resume time and passes it to each
 * observer's onError. The observers are read from a snapshot of the dispatcher's set.
 */
package ru.yandex.video.player.impl

import ru.yandex.video.player.PlaybackException
import timber.log.Timber

internal class FrameDropNotifier(
    private val observer: InnerObserver,
    private val delegate: ExoPlayerDelegate
) : (PlaybackException.FrameDropDetected) -> Unit {

    override fun invoke(nonFatalError: PlaybackException.FrameDropDetected) {
        // The stamp is set before any notification so every observer sees it. It is 0 if
        // onResumePlayback has never run.
        nonFatalError.setResumePlaybackTimestamp(observer.resumePlaybackTimestamp)
        val observerDispatcher = delegate.observerDispatcher
        // Notify a snapshot of the observers so that they may unsubscribe while being notified
        val observers = synchronized(observerDispatcher.observers) {
            observerDispatcher.observers.toHashSet()
        }
        for (playerObserver in observers) {
            // A failing observer is only logged, so the remaining observers are still notified.
            runCatching {
                playerObserver.onError(nonFatalError)
            }.exceptionOrNull()?.let { Timber.e(it, "notifyObservers") }
        }
    }
}
