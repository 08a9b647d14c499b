/*
 * Wraps an ExoPlayer for the attachments editor: it holds the player, mirrors whether it is
 * playing, optionally clamps seeks to trim bounds, and keeps observer lists for status, position,
 * video size, duration and playback end. seekTo and setTrimBounds do nothing until setPlayer has
 * supplied a non-null player. Player callbacks come back through the two listener fields, which
 * update this object's public fields and notify the lists. mHandler is bound to the main looper
 * and runs the position runnable.
 */
package com.yandex.attachments.imageviewer;

import android.os.Handler;
import android.os.Looper;

import androidx.media3.exoplayer.ExoPlayer;

import com.yandex.alicekit.core.base.ObserverList;
import com.yandex.attachments.common.ui.EditorBrick$$ExternalSyntheticLambda5;
import com.yandex.attachments.common.ui.EditorBrickViewHolder;
import com.yandex.browser.BrowserProvider$1;
import com.yandex.attachments.imageviewer.R;

public final class PlayerControllerImpl {
    public final ObserverList mStatusObservers = new ObserverList();
    public final ObserverList mPositionObservers = new ObserverList();
    public final ObserverList mVideoSizeObservers = new ObserverList();
    public final ObserverList mAccurateDurationObservers = new ObserverList();
    public final ObserverList mPlaybackFinishedObservers = new ObserverList();

    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public final PlayerControllerImpl$PlayerEventsListener mPlayerEventsListener = new PlayerControllerImpl$PlayerEventsListener(this);
    public final BrowserProvider$1 mPositionRunnable = new BrowserProvider$1(this, 10);
    public final PlayerControllerImpl$VideoSizeChangedListener mVideoSizeChangedListener = new PlayerControllerImpl$VideoSizeChangedListener(this);

    /**
     * When set, the next reason-1 position jump turns playWhenReady back on and clears this flag.
     */
    public boolean mWaitEosRewind;

    public int mVideoWidth;
    public int mVideoHeight;
    public float mPixelAspectRatio = 1.0f;

    /**
     * Cached value that the listener and setPlayer compare against, so status observers fire only
     * on real changes.
     */
    public boolean mIsPlaying;

    public ExoPlayer mPlayer;

    public boolean mIsTrimming;
    public long mTrimStart;
    public long mTrimEnd;

    /**
     * Each status observer's play button shows the pause drawable while playing and the play
     * drawable otherwise.
     */
    public final void notifyStatusChanged(boolean isPlaying) {
        for (final Object it : mStatusObservers) {
            ((EditorBrickViewHolder) ((EditorBrick$$ExternalSyntheticLambda5) it).f$0.mViewHolder).playButton
                .setImageResource(isPlaying ? R.drawable.attach_video_pause : R.drawable.attach_video_play);
        }
    }

    public final void seekTo(long position) {
        if (mPlayer == null) {
            return;
        }

        final long newPosition;
        if (mIsTrimming) {
            // Clamps into the trim range, e.g. bounds 1000..4000 turn 5000 into 4000 and 200 into
            // 1000; if start exceeds end, the result is always start.
            newPosition = Math.max(mTrimStart, Math.min(mTrimEnd, position));
        } else {
            newPosition = position;
        }
        mPlayer.seekTo(newPosition);
    }

    public final void setPlayer(ExoPlayer player) {
        // The old player's listeners and any pending position runnable are removed first, so the
        // old player no longer updates this controller.
        if (mPlayer != null) {
            mPlayer.removeListener(mPlayerEventsListener);
            mHandler.removeCallbacks(mPositionRunnable);
            mPlayer.removeListener(mVideoSizeChangedListener);
        }
        mPlayer = player;
        // Passing null only detaches; mIsPlaying keeps its last value and observers are not told.
        if (player != null) {
            player.addListener(mPlayerEventsListener);
            // playback state 3 is the ready state
            boolean isPlaying = mPlayer.getPlayWhenReady()
                    && mPlayer.getPlaybackState() == 3;
            if (mIsPlaying != isPlaying) {
                mIsPlaying = isPlaying;
                notifyStatusChanged(isPlaying);
            }
            mPlayer.addListener(mVideoSizeChangedListener);
        }
    }

    public final void setTrimBounds(long start, long end) {
        if (mPlayer == null) {
            return;
        }
        mIsTrimming = true;
        mTrimStart = start;
        mTrimEnd = end;
        // A position outside the new bounds jumps to the start, e.g. bounds 1000..4000 at 500
        // seeks to 1000, while a position inside the bounds is left as it is.
        if (mPlayer.getCurrentPosition() < mTrimStart
                || mPlayer.getCurrentPosition() > mTrimEnd) {
            mPlayer.seekTo(mTrimStart);
        }
    }
}
