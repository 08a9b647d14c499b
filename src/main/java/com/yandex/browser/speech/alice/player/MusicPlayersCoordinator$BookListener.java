/*
 * Acts on the book vocalizer's playing-state callbacks on behalf of a MusicPlayersCoordinator.
 * Only a switch to playing has an effect. In that case, if the coordinator holds a voice reader
 * manager whose current state is not 3, the listener connects to the manager and requests
 * controls, passing a dispatching consumer that is bound to that new connection.
 */
package com.yandex.browser.speech.alice.player;

import com.yandex.alice.oknyx.DispatchingConsumer;
import com.yandex.browser.tabs.books.BooksLibBridge;
import com.yandex.voicereader.DefaultVoiceReaderManager$ReaderConnectionImpl;
import com.yandex.voicereader.VoiceReaderManager;

public final class MusicPlayersCoordinator$BookListener implements BooksLibBridge.VocalizerPlayingStateListener {
    public final MusicPlayersCoordinator coordinator;

    public MusicPlayersCoordinator$BookListener(MusicPlayersCoordinator musicPlayersCoordinator) {
        this.coordinator = musicPlayersCoordinator;
    }

    @Override // com.yandex.browser.tabs.books.BooksLibBridge.VocalizerPlayingStateListener
    public final void onStateChanged(boolean z) {
        // A false state falls through, so the listener does nothing when playback stops.
        if (z) {
            MusicPlayersCoordinator musicPlayersCoordinator = this.coordinator;
            musicPlayersCoordinator.musicPlayerObserver.isSupported();
            Object value = musicPlayersCoordinator.voiceReaderManager.value;
            // A null value means the coordinator has no voice reader manager, and then nothing is
            // connected.
            if (value != null) {
                VoiceReaderManager voiceReaderManager = (VoiceReaderManager) value;
                // In state 3 the method returns early and no new connection is opened.
                if (voiceReaderManager.getCurrentState() == 3) {
                    return;
                }
                DefaultVoiceReaderManager$ReaderConnectionImpl connect = voiceReaderManager.connect();
                connect.requestControls(new DispatchingConsumer(connect, 7));
            }
        }
    }
}
