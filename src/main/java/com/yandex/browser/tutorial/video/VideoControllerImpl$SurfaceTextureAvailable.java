/*
 * Holds a player that is still preparing, between Idle and MediaPlayerPrepared. When the prepared
 * callback arrives, it crops the video view and switches controller.f to MediaPlayerPrepared. Only
 * then does it notify the events target and start listening for the first rendered frame. stop, or
 * losing the surface, releases the unfinished player and returns to Idle.
 */
package com.yandex.browser.tutorial.video;

import android.media.MediaPlayer;


import ru.rustore.sdk.appupdate.e0;

import yads.qv2;

public final class VideoControllerImpl$SurfaceTextureAvailable implements VideoControllerImpl$State {
    public final e0 controller;
    public final MediaPlayer mediaPlayer;

    public VideoControllerImpl$SurfaceTextureAvailable(MediaPlayer mediaPlayer, e0 controller) {
        this.controller = controller;
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public final void onMediaPlayerPrepared(MediaPlayer mediaPlayer) {
        e0 controller = this.controller;
        ((qv2) controller.c).cropVideoView(((VideoTutorialParameters) controller.d).getCropStyle(), mediaPlayer);
        // The state is switched before onVideoPrepared is sent, so anything that event triggers
        // through controller.f already finds MediaPlayerPrepared.
        controller.f = new VideoControllerImpl$MediaPlayerPrepared(mediaPlayer, this.controller);
        StoriesVideoTutorialLogic$VideoEventsTarget eventsTarget = (StoriesVideoTutorialLogic$VideoEventsTarget) controller.g;
        if (eventsTarget != null) {
            eventsTarget.logic.getState().onVideoPrepared();
        }
        mediaPlayer.setOnInfoListener((infoPlayer, what, extra) -> {
            // 3: the first video frame is being rendered
            if (what != 3) {
                // Returning false leaves every other info code unhandled.
                return false;
            }
            // Only the first-frame notice is forwarded, as onBeforeVideoRendered.
            StoriesVideoTutorialLogic$VideoEventsTarget eventsTarget2 = (StoriesVideoTutorialLogic$VideoEventsTarget) controller.g;
            if (eventsTarget2 != null) {
                eventsTarget2.logic.getState().onBeforeVideoRendered();
            }
            return true;
        });
    }

    @Override
    public final void onSurfaceTextureDestroyed() {
        StoriesVideoTutorialLogic$VideoEventsTarget eventsTarget = (StoriesVideoTutorialLogic$VideoEventsTarget) this.controller.g;
        if (eventsTarget != null) {
            eventsTarget.logic.getState().onSurfaceDestroyed();
        }
        // The target is told first, and then the player that never finished preparing is released.
        stop();
    }

    @Override
    public final void stop() {
        this.mediaPlayer.release();
        this.controller.f = new VideoControllerImpl$Idle(this.controller);
    }
}
