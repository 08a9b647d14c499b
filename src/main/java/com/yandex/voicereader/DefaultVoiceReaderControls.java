/*
 * Connects a MediaControllerCompat to the browser's session token and registers the callback that
 * keeps mCurrentPlaybackState current. It then seeds that state and the current VoiceReaderModel
 * from the session. The initial state uses the same mapping as the callback, so later updates
 * compare against a consistent value. Listeners added through addListener receive state changes
 * from the callback.
 */
package com.yandex.voicereader;

import android.app.Application;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.yandex.alicekit.core.base.SingleIteratorObserverList;
import com.yandex.voicereader.state.PlaybackListener;

import yads.mx$$ExternalSyntheticLambda0;

public final class DefaultVoiceReaderControls implements VoiceReaderControls {
    public final MediaControllerCompat mMediaController;
    public final SingleIteratorObserverList mStateListeners = new SingleIteratorObserverList();
    public final DefaultVoiceReaderControls$MediaControllerCallback mMediaControllerCallback;
    /**
     * Holds a value from 0 to 4 produced by the shared mapping; 0 covers an unknown or absent
     * state.
     */
    public int mCurrentPlaybackState;
    public VoiceReaderModel mCurrentModel;

    public DefaultVoiceReaderControls(Application application, MediaBrowserCompat mediaBrowser) {

        try {
            MediaControllerCompat mediaController = new MediaControllerCompat(application, mediaBrowser.getSessionToken());
            this.mMediaController = mediaController;
            this.mMediaControllerCallback = new DefaultVoiceReaderControls$MediaControllerCallback(this);
            // Registered before the initial read, so a change after that read reaches the
            // callback, which compares it against the stored state.
            mediaController.registerCallback(this.mMediaControllerCallback);
            PlaybackStateCompat playbackState = this.mMediaController.getPlaybackState();
            // Session states other than 1, 2, 3 and 7 match no case and leave 0.
            byte state = 0;
            if (playbackState != null) {
                switch (playbackState.getState()) {
                    case 1:
                        state = 3;
                        break;
                    case 2:
                        state = 2;
                        break;
                    case 3:
                        state = 1;
                        break;
                    case 7:
                        state = 4;
                }
            }

            this.mCurrentPlaybackState = state;
            Bundle extras = this.mMediaController.getExtras();
            VoiceReaderModel model;
            if (extras == null) {
                model = null;
            } else {
                // The Bundle needs this class loader to unparcel VoiceReaderModel; a missing key
                // gives a null model.
                extras.setClassLoader(VoiceReaderModel.class.getClassLoader());
                model = (VoiceReaderModel) extras.getParcelable("voice_reader_model");
            }

            this.mCurrentModel = model;
        } catch (Exception e) {
            mx$$ExternalSyntheticLambda0.m(e);
            throw null;
        }
    }

    public final void addListener(PlaybackListener listener) {
        this.mStateListeners.addObserver(listener);
    }
}
