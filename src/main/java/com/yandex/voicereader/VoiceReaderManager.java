/*
 * Contract for voice reader managers: connecting, reading the current state, checking support, and
 * adding or removing listeners. StubVoiceReaderManager is one implementation.
 */
package com.yandex.voicereader;

import com.yandex.music.view.VoiceReaderBarController;
import com.yandex.voicereader.state.PlaybackListener;

public interface VoiceReaderManager {

    DefaultVoiceReaderManager$ReaderConnectionImpl connect();

    int getCurrentState();

    boolean isSupported();

    void addListener(PlaybackListener listener);

    void removeListener(VoiceReaderBarController listener);
}
