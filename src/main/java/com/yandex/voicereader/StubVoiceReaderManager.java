/*
 * Manager that reports no voice reader support: isSupported() returns false and the listener calls
 * do nothing. connect() and getCurrentState() throw UnsupportedOperationException, so callers that
 * check isSupported() first avoid them.
 */
package com.yandex.voicereader;

import com.yandex.music.view.VoiceReaderBarController;
import com.yandex.voicereader.state.PlaybackListener;

public final class StubVoiceReaderManager implements VoiceReaderManager {

    @Override
    public void addListener(PlaybackListener listener) {

    }

    @Override
    public DefaultVoiceReaderManager$ReaderConnectionImpl connect() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getCurrentState() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void removeListener(VoiceReaderBarController listener) {
    }

    @Override
    public boolean isSupported() {
        return false;
    }
}
