/*
 * Sets up playback once a surface texture exists. It wraps the texture in a Surface, loads the
 * tutorial video named by the parameters from the app assets into a new MediaPlayer, and starts
 * asynchronous preparation. The player's listeners send preparation, completion and errors back
 * through the controller. controller.f is then set to a SurfaceTextureAvailable that holds the
 * player. If the asset cannot be opened or read, the events target only hears that the video
 * ended.
 */
package com.yandex.browser.tutorial.video;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;

import com.yandex.videoeditor.VideoEditorActivity$$ExternalSyntheticLambda5;

import java.io.IOException;

import kotlin.io.CloseableKt;

import ru.rustore.sdk.appupdate.e0;

public final class VideoControllerImpl$Idle implements VideoControllerImpl$State {
    public final e0 controller;

    public VideoControllerImpl$Idle(e0 controller) {
        this.controller = controller;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture) {
        e0 controller = this.controller;
        Surface surface = new Surface(surfaceTexture);
        try {
            MediaPlayer mediaPlayer = new MediaPlayer();
            // openFd throws IOException for a missing asset, which skips straight to the outer
            // catch, so no listeners are set and no state change happens.
            AssetFileDescriptor openFd = ((Context) controller.a).getResources().getAssets().openFd(((VideoTutorialParameters) controller.d).getMultimediaResourceName());
            try {
                mediaPlayer.setDataSource(openFd.getFileDescriptor(), openFd.getStartOffset(), openFd.getLength());
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th2) {
                    CloseableKt.closeFinally(openFd, th);
                    throw th2;
                }
            }
            // On success the descriptor can be closed at once, because MediaPlayer allows it as
            // soon as setDataSource returns.
            openFd.close();
            mediaPlayer.setSurface(surface);
            mediaPlayer.setLooping(false);
            mediaPlayer.prepareAsync();
            // The prepared player goes to whatever object controller.f holds when the callback
            // runs, not the state current at this line.
            mediaPlayer.setOnPreparedListener(preparedPlayer -> {
                // Errors after preparation are reported through a fresh listener on the player.
                mediaPlayer.setOnErrorListener((errorPlayer, what, extra) -> {
                    StoriesVideoTutorialLogic$VideoEventsTarget eventsTarget = (StoriesVideoTutorialLogic$VideoEventsTarget) controller.g;
                    if (eventsTarget != null) {
                        eventsTarget.logic.getState().onMediaPlayerError(extra);
                    }
                    StoriesVideoTutorialLogic$VideoEventsTarget eventsTarget2 = (StoriesVideoTutorialLogic$VideoEventsTarget) controller.g;
                    if (eventsTarget2 != null) {
                        eventsTarget2.logic.getState().onVideoEnded();
                    }
                    // Returning true marks the error handled, so MediaPlayer does not also call
                    // the completion listener.
                    return true;
                });
                ((VideoControllerImpl$State) controller.f).onMediaPlayerPrepared(preparedPlayer);
            });
            mediaPlayer.setOnCompletionListener(new VideoEditorActivity$$ExternalSyntheticLambda5(controller, 1));
            // This listener covers errors before preparation finishes. It reports the extra code
            // and then ends the video, and each step is skipped if no events target is set.
            mediaPlayer.setOnErrorListener((errorPlayer, what, extra) -> {
                StoriesVideoTutorialLogic$VideoEventsTarget eventsTarget = (StoriesVideoTutorialLogic$VideoEventsTarget) controller.g;
                if (eventsTarget != null) {
                    eventsTarget.logic.getState().onMediaPlayerError(extra);
                }
                StoriesVideoTutorialLogic$VideoEventsTarget eventsTarget2 = (StoriesVideoTutorialLogic$VideoEventsTarget) controller.g;
                if (eventsTarget2 != null) {
                    eventsTarget2.logic.getState().onVideoEnded();
                }
                return true;
            });
            controller.f = new VideoControllerImpl$SurfaceTextureAvailable(mediaPlayer, controller);
        } catch (IOException e) {
            // The video is ended without an error event, and the new player is never stored in a
            // state.
            StoriesVideoTutorialLogic$VideoEventsTarget eventsTarget = (StoriesVideoTutorialLogic$VideoEventsTarget) controller.g;
            if (eventsTarget != null) {
                eventsTarget.logic.getState().onVideoEnded();
            }
        }
    }
}
