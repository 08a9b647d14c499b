/*
 * Relays ExoPlayer callbacks into the owning PlayerControllerImpl, reading and writing only that
 * controller's fields through this$0. A position jump with reason 1 resumes playback if a rewind
 * was pending, then pushes the current position to every position observer. A change in isPlaying
 * updates the cached flag, notifies status observers and starts or cancels the position runnable
 * on the controller's handler. When loading stops and the duration is known, each
 * accurate-duration observer receives that duration.
 */
package com.yandex.attachments.imageviewer;

import androidx.media3.common.Player;

import com.yandex.attachments.common.ui.EditorBrick;
import com.yandex.attachments.common.ui.EditorBrick$$ExternalSyntheticLambda4;
import com.yandex.attachments.common.ui.EditorBrick$$ExternalSyntheticLambda6;
import com.yandex.attachments.common.ui.EditorBrickViewHolder;
import com.yandex.browser.BrowserProvider$1;
import com.yandex.pulse.histogram.Metadata;

public final class PlayerControllerImpl$PlayerEventsListener implements Player.Listener {
    public final PlayerControllerImpl this$0;

    public PlayerControllerImpl$PlayerEventsListener(PlayerControllerImpl this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        // Discontinuities with any other reason are ignored, so neither the rewind flag nor
        // position observers react to them.
        if (reason == 1) {
            // The flag is cleared before resuming, so one pending rewind restarts playback at most
            // once.
            if (this$0.mWaitEosRewind) {
                this$0.mWaitEosRewind = false;
                this$0.mPlayer.setPlayWhenReady(true);
            }
            final long position = this$0.mPlayer.getCurrentPosition();
            for (final Object it : this$0.mPositionObservers) {
                ((EditorBrick$$ExternalSyntheticLambda4) it).onPositionChanged(position);
            }
        }
    }

    @Override
    public void onIsPlayingChanged(final boolean isPlaying) {
        final BrowserProvider$1 runnable = this$0.mPositionRunnable;
        // Repeated callbacks with an unchanged value are dropped, so observers are not re-notified
        // and the runnable is not posted twice.
        if (this$0.mIsPlaying != isPlaying) {
            this$0.mIsPlaying = isPlaying;
            this$0.notifyStatusChanged(isPlaying);
            if (this$0.mIsPlaying) {
                // The runnable is first posted 20 ms after playback starts, and removeCallbacks
                // below cancels any pending post once playback stops.
                this$0.mHandler.postDelayed(runnable, 20L);
            } else {
                this$0.mHandler.removeCallbacks(runnable);
            }
        }
    }

    @Override
    public void onIsLoadingChanged(final boolean isLoading) {
        if (isLoading) {
            return;
        }
        // -9223372036854775807L marks an unknown duration
        if (this$0.mPlayer.getDuration() == -9223372036854775807L) {
            return;
        }
        for (final Object it : this$0.mAccurateDurationObservers) {
            final EditorBrick$$ExternalSyntheticLambda6 observer = (EditorBrick$$ExternalSyntheticLambda6) it;
            // The duration is read again from the player for each observer rather than once before
            // the loop.
            long duration = this$0.mPlayer.getDuration();
            // merged lambda class: the class id selects the observer body
            switch (observer.$r8$classId) {
                // End and current positions are clamped to the new duration, e.g. duration 5000
                // with end 6000 sets end to 5000, then the view is redrawn.
                case 0: {
                    TimelineView trim = ((EditorBrickViewHolder) ((EditorBrick) observer.f$0).mViewHolder).trim;
                    trim.mDurationMs = duration;
                    if (trim.mEndMs > duration) {
                        trim.mEndMs = duration;
                    }
                    if (trim.mCurrentMs > duration) {
                        trim.mCurrentMs = duration;
                    }
                    trim.invalidate();
                    break;
                }
                default:
                    ((Metadata) observer.f$0).id = duration;
                    break;
            }
        }
    }

    /**
     * Playback state changes are received but cause no action.
     */
    @Override
    public void onPlaybackStateChanged(int state) {

    }

}
