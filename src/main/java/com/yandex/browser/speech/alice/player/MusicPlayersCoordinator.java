/*
 * Holds the music player observer, the optional voice reader manager and the optional books
 * bridge, which MusicPlayersCoordinator$BookListener reads when book playback starts. The
 * constructor only stores these dependencies.
 */
package com.yandex.browser.speech.alice.player;

import com.yandex.music.MusicPlayerObserverImpl;
import com.yandex.music.StubMusicManager;
import com.yandex.yatagan.Optional;

public final class MusicPlayersCoordinator {
    public final Optional booksBridge;
    public boolean initialized;
    public final MusicPlayerObserverImpl musicPlayerObserver;
    public final Optional voiceReaderManager;

    public MusicPlayersCoordinator(StubMusicManager stubMusicManager, MusicPlayerObserverImpl musicPlayerObserverImpl, Optional optional, Optional optional2) {
        this.musicPlayerObserver = musicPlayerObserverImpl;
        this.voiceReaderManager = optional;
        this.booksBridge = optional2;
    }
}
