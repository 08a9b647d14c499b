/*
 * Callback for playback state codes; model changes are optional and ignored by default.
 */
package com.yandex.voicereader.state;

import com.yandex.voicereader.VoiceReaderModel;

public interface PlaybackListener {
    void onStateChanged(int playbackState);

    default void onModelChanged(VoiceReaderModel model) {
    }
}
