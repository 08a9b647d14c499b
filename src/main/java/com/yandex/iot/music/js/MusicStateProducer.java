package com.yandex.iot.music.js;

import kotlinx.coroutines.flow.StateFlow;

public interface MusicStateProducer {

    /**
     * The player's current state, and each one that follows.
     */
    StateFlow<MusicState> getState();

    /**
     * Gives access to the companion that holds the EMPTY producer.
     */
    MusicStateProducer$Companion Companion_3 = MusicStateProducer$Companion.$$INSTANCE;

    MusicStateProducer EMPTY = MusicStateProducer$Companion.EMPTY;
}
