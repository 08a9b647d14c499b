/*
 * Watches player state changes and, while the player is buffering, schedules a stuck-stall alarm
 * on the supplied looper's thread after a configured delay. Every state change first cancels any
 * pending alarm, so the alarm runs only if buffering lasts the whole period with no further state
 * change.
 */
package ru.yandex.video.player.impl.listeners;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.ExoPlayer;

import ru.yandex.video.player.utils.ObserverDispatcher;
import ru.yandex.video.player.impl.PlayerEventListenerProxy;
import ru.yandex.video.player.impl.utils.MemoryDependsLoadControl;
import ru.yandex.video.player.parameters.StuckStalledConfig;

public final class StuckStalledListener extends PlayerEventListenerProxy {
    public final MemoryDependsLoadControl loadControl;
    public final ExoPlayer exoPlayer;
    public final ObserverDispatcher dispatcher;
    /**
     * Bound to the supplied looper, so the posted alarm runs on that looper's thread.
     */
    public final Handler currentExoThreadHandler;
    public final StuckStalledConfig config;
    public boolean isSeekStalled;

    public StuckStalledListener(final MemoryDependsLoadControl loadControl, final ExoPlayer exoPlayer, final ObserverDispatcher dispatcher, final StuckStalledConfig config, final Looper looper) {
        this.loadControl = loadControl;
        this.exoPlayer = exoPlayer;
        this.dispatcher = dispatcher;
        this.config = config;
        this.currentExoThreadHandler = new Handler(looper);
    }

    @Override
    public final void onPlayerStateChanged(final boolean playWhenReady, final int state) {
        // state 2 is buffering
        if (state == 2) {
            this.isSeekStalled = false;
            this.currentExoThreadHandler.removeCallbacksAndMessages(null);
            // isSeekStalled was just set to false, so when watchOnlySeekStalled is on this always
            // returns and no alarm is posted.
            if (this.config.watchOnlySeekStalled && !this.isSeekStalled) {
                return;
            }
            this.currentExoThreadHandler.postDelayed(new StuckStalledListener$StuckStalledAlarm(this.loadControl, this.exoPlayer, this.dispatcher, this.config), this.config.alarmPeriodMs);
            return;
        }
        this.isSeekStalled = false;
        // Leaving buffering cancels an alarm that has not fired yet.
        this.currentExoThreadHandler.removeCallbacksAndMessages(null);
    }
}
