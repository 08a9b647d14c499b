/*
 * Attaches listeners to the delegate's exoPlayer when invoked. Most come ready-made from the
 * delegate; a few are built here from the delegate's observer dispatcher, codec selector and
 * looper. The EventLogger and the frame-drop listener are added only when the delegate's flags ask
 * for them. A stuck/stalled listener is built only when a config is present. If the config is set
 * but there is no load control, observers get a non-fatal error instead, and no listener is made.
 */
package ru.yandex.video.player.impl

import com.google.android.exoplayer2.util.EventLogger
import ru.yandex.video.player.PlaybackException
import ru.yandex.video.player.impl.listeners.CorrectLooperUsageListener
import ru.yandex.video.player.impl.listeners.InternalAnalyticsListener
import ru.yandex.video.player.impl.listeners.StuckStalledListener
import timber.log.Timber

internal class ExoPlayerListenersRegistrar(
    private val delegate: ExoPlayerDelegate
) : () -> Unit {

    override fun invoke() {
        delegate.exoPlayer.run {
            addListener(delegate.playerEventListener)
            addListener(delegate.timelineChangeListener)
            addListener(delegate.adListManager)
            addListener(delegate.repeatModeManager)

            // From here on, each registration uses addAnalyticsListener, not addListener.
            addAnalyticsListener(delegate.droppedFramesProvider)

            val internalNonFatalErrorLogger =
                InternalAnalyticsListener(delegate.observerDispatcher, delegate.loggingMediaCodecSelector)

            addAnalyticsListener(internalNonFatalErrorLogger)
            addAnalyticsListener(delegate.diffServerAndLocalTimeListener)

            addAnalyticsListener(
                CorrectLooperUsageListener(
                    delegate.exoPlayerLooper,
                    delegate.observerDispatcher
                )
            )

            addAnalyticsListener(delegate.startFromCacheListener)
            // The EventLogger is created fresh on each call, and only when the flag is set.
            if (delegate.eventLoggerEnabled) {
                addAnalyticsListener(EventLogger())
            }
        }

        if (delegate.monitorFrameDrops) {
            delegate.exoPlayer.addAnalyticsListener(delegate.frameDropListener)
        }

        // A null config skips this whole block.
        delegate.stuckStalledConfig?.let { config ->
            val loadControl = delegate.loadControl
            // StuckStalledListener needs a load control to be built, so without one the missing
            // value is reported as an error.
            if (loadControl == null) {
                val observerDispatcher = delegate.observerDispatcher
                // Notify a snapshot of the observers so that they may unsubscribe while being notified
                val observers = synchronized(observerDispatcher.observers) {
                    observerDispatcher.observers.toHashSet()
                }
                for (observer in observers) {
                    // runCatching keeps one throwing observer from stopping the others; its
                    // exception is only logged.
                    runCatching {
                        observer.onNonFatalError(
                            PlaybackException.ErrorGeneric.ErrorStalledStuck(
                                IllegalArgumentException("loadControl is null")
                            )
                        )
                    }.exceptionOrNull()?.let { Timber.e(it, "notifyObservers") }
                }
            } else {
                val stuckStalledListener = StuckStalledListener(
                    loadControl,
                    delegate.exoPlayer,
                    delegate.observerDispatcher,
                    config,
                    delegate.exoPlayerLooper
                ).also { listener -> delegate.exoPlayer.addListener(listener) }
                // The listener is saved on the delegate after being added to the player.
                delegate.stuckStalledListener = stuckStalledListener
            }
        }
    }
}
