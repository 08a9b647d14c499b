package com.yandex.iot.music.js;

public interface MusicStateProducer {

    /**
     * Gives access to the companion that holds the EMPTY producer.
     */
    MusicStateProducer$Companion Companion_3 = MusicStateProducer$Companion.$$INSTANCE;

    MusicStateProducer EMPTY = MusicStateProducer$Companion.EMPTY;
}
