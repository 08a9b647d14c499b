/*
 * Turns each media session playback-state update into the reader's own state code. Only when that
 * code differs from the stored one does it record the code on the controls and notify every
 * registered PlaybackListener. The mapping is: stopped 1 becomes 3, paused 2 becomes 2, playing 3
 * becomes 1, error 7 becomes 4, and any other state or a null state becomes 0.
 */
package com.yandex.voicereader;

import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.yandex.voicereader.state.PlaybackListener;

import java.util.Iterator;

public final class DefaultVoiceReaderControls$MediaControllerCallback extends MediaControllerCompat.Callback {
    public final DefaultVoiceReaderControls controls;

    public DefaultVoiceReaderControls$MediaControllerCallback(final DefaultVoiceReaderControls controls) {
            this.controls = controls;
        }



    @Override
    public final void onPlaybackStateChanged(final PlaybackStateCompat playbackState) {
        int state;

        if (playbackState != null) {
            switch(playbackState.getState()) {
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
                    break;
                default:
                    state = 0;
            }
        } else {
            state = 0;
        }

        DefaultVoiceReaderControls controls;
        // Repeated identical states produce no notification; for example, two playing updates in a
        // row notify once.
        if (this.controls.mCurrentPlaybackState != state) {
            controls = this.controls;
            controls.mCurrentPlaybackState = state;

            Iterator iterator = controls.mStateListeners.iterator();
            while(iterator.hasNext()) {
            ((PlaybackListener)iterator.next()).onStateChanged(state);
            }
        }

    }
    }
