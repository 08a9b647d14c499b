/*
 * Wraps a prepared MediaPlayer in the state where the video can be played, paused, sought and
 * queried. play schedules controller.h on the Handler in controller.e after 16 ms, and pause and
 * stop remove every pending callback on that Handler. stop, or losing the surface, releases the
 * player and puts a new Idle into controller.f. A later surface then loads and prepares a fresh
 * player from scratch.
 */
package com.yandex.browser.tutorial.video;

import android.media.MediaPlayer;
import android.os.Handler;



import ru.rustore.sdk.appupdate.e0;

import yads.qv2;

public final class VideoControllerImpl$MediaPlayerPrepared implements VideoControllerImpl$State {
    public final e0 controller;
    public final MediaPlayer mediaPlayer;

    public VideoControllerImpl$MediaPlayerPrepared(MediaPlayer mediaPlayer, e0 controller) {
        this.controller = controller;
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public final int currentPosition() {
        // Position and duration fall back to 0 instead of throwing when the player is in a state
        // that rejects the query.
        try {
            return this.mediaPlayer.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public final int duration() {
        try {
            return this.mediaPlayer.getDuration();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public final void onSurfaceTextureDestroyed() {
        e0 controller = this.controller;
        // The events target learns of the destroyed surface before the player is released.
        StoriesVideoTutorialLogic$VideoEventsTarget eventsTarget = (StoriesVideoTutorialLogic$VideoEventsTarget) controller.g;
        if (eventsTarget != null) {
            eventsTarget.logic.getState().onSurfaceDestroyed();
        }
        this.mediaPlayer.release();
        controller.f = new VideoControllerImpl$Idle(controller);
    }

    @Override
    public final void onSurfaceTextureSizeChanged() {
        // A size change re-applies the parameters' crop style to this same player.
        e0 controller = this.controller;
        ((qv2) controller.c).cropVideoView(((VideoTutorialParameters) controller.d).getCropStyle(), this.mediaPlayer);
    }

    @Override
    public final void pause() {
        // Only a playing player is paused, so a second pause does nothing. Removing all Handler
        // callbacks also drops the runnable that play scheduled.
        if (this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.pause();
            ((Handler) this.controller.e).removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void play() {
        e0 controller = this.controller;
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (!mediaPlayer.isPlaying()) {
            try {
                // If start throws IllegalStateException, the code reports an error with code -1
                // and then ends the video.
                mediaPlayer.start();
                ((Handler) controller.e).postDelayed((Runnable) controller.h, 16);
            } catch (IllegalStateException unused) {
                StoriesVideoTutorialLogic$VideoEventsTarget eventsTarget = (StoriesVideoTutorialLogic$VideoEventsTarget) controller.g;
                if (eventsTarget != null) {
                    eventsTarget.logic.getState().onMediaPlayerError(-1);
                }
                StoriesVideoTutorialLogic$VideoEventsTarget eventsTarget2 = (StoriesVideoTutorialLogic$VideoEventsTarget) controller.g;
                if (eventsTarget2 != null) {
                    eventsTarget2.logic.getState().onVideoEnded();
                }
            }
        }
    }

    @Override
    public final void seekTo(int i) {
        try {
            // Mode 3 is MediaPlayer.SEEK_CLOSEST, which seeks to the nearest frame rather than a
            // sync frame. A seek the player rejects is ignored.
            this.mediaPlayer.seekTo(i, 3);
        } catch (IllegalStateException unused) {
        }
    }

    @Override
    public final void stop() {
        // Callbacks are cleared before release so none already posted runs after stop.
        e0 controller = this.controller;
        ((Handler) controller.e).removeCallbacksAndMessages(null);
        MediaPlayer mediaPlayer = this.mediaPlayer;
        mediaPlayer.stop();
        mediaPlayer.release();
        controller.f = new VideoControllerImpl$Idle(controller);
    }
}
