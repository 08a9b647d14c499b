/*
 * Runnable that, when it fires, decides whether a stall is reported as a fatal or a non-fatal
 * stuck error and notifies every observer of it. It reads the load control's buffer state, asks
 * the load control whether loading should continue at the current speed and position, and compares
 * the buffered duration with the configured minimum. Both paths send an ErrorStalledStuck wrapping
 * a RuntimeException whose message is that state's text.
 */
package ru.yandex.video.player.impl.listeners;

import com.google.android.exoplayer2.ExoPlayer;

import java.util.HashSet;
import java.util.LinkedHashSet;

import kotlin.collections.CollectionsKt;

import ru.yandex.video.data.loadcontrol.LoadControlState;
import ru.yandex.video.player.utils.ObserverDispatcher;
import ru.yandex.video.player.PlaybackException;
import ru.yandex.video.player.PlayerDelegate;
import ru.yandex.video.player.impl.utils.MemoryDependsLoadControl;
import ru.yandex.video.player.parameters.StuckStalledConfig;

import timber.log.Timber;

public final class StuckStalledListener$StuckStalledAlarm implements Runnable {
    public final MemoryDependsLoadControl loadControl;
    public final ExoPlayer exoPlayer;
    public final ObserverDispatcher dispatcher;
    public final StuckStalledConfig config;

    public StuckStalledListener$StuckStalledAlarm(final MemoryDependsLoadControl loadControl, final ExoPlayer exoPlayer, final ObserverDispatcher dispatcher, final StuckStalledConfig config) {
        this.loadControl = loadControl;
        this.exoPlayer = exoPlayer;
        this.dispatcher = dispatcher;
        this.config = config;
    }

    @Override
    public final void run() {
        final LoadControlState state = new LoadControlState(this.loadControl.loadControlBufferState);
        // The player reports milliseconds while the load control is given microseconds, hence the
        // factor 1000, e.g. 4 500 ms buffered becomes 4 500 000.
        final boolean shouldContinueLoading = this.loadControl.shouldContinueLoading(this.exoPlayer.getPlaybackParameters().speed, this.exoPlayer.getContentPosition() * 1000L, this.exoPlayer.getTotalBufferedDuration() * 1000L);
        final boolean isBufferAboveMinimum = this.exoPlayer.getTotalBufferedDuration() >= this.config.minimumBufferForAlertMs;
        // Fatal only when produceJustNonFatalErrors is off, at least minimumBufferForAlertMs is
        // buffered and, if fatalOnlyIfShouldContinueLoadingIsFalse is set, the load control says
        // loading should stop; e.g. with a 2 000 ms minimum and both flags off, 3 000 ms buffered
        // is fatal while 1 500 ms is non-fatal.
        final boolean isFatal = !(this.config.produceJustNonFatalErrors || (this.config.fatalOnlyIfShouldContinueLoadingIsFalse && shouldContinueLoading)) && isBufferAboveMinimum;
        if (isFatal) {
            HashSet observers;
            synchronized ((LinkedHashSet) this.dispatcher.observers) {
                observers = CollectionsKt.toHashSet((LinkedHashSet) this.dispatcher.observers);
            }
            for (Object observer : observers) {
                try {
                    ((PlayerDelegate.Observer) observer).onError(new PlaybackException.ErrorGeneric.ErrorStalledStuck(new RuntimeException(String.valueOf(state))));
                } catch (Throwable throwable) {
                    Timber.Forest.e(throwable, "notifyObservers", new Object[0]);
                }
            }
        } else {
            HashSet observers;
            synchronized ((LinkedHashSet) this.dispatcher.observers) {
                observers = CollectionsKt.toHashSet((LinkedHashSet) this.dispatcher.observers);
            }
            for (Object observer : observers) {
                try {
                    ((PlayerDelegate.Observer) observer).onNonFatalError(new PlaybackException.ErrorGeneric.ErrorStalledStuck(new RuntimeException(String.valueOf(state))));
                } catch (Throwable throwable) {
                    Timber.Forest.e(throwable, "notifyObservers", new Object[0]);
                }
            }
        }
    }
}
