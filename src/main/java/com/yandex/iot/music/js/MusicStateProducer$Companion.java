/*
 * Holds the companion singleton and the shared EMPTY producer, both created once when the class
 * loads.
 */
package com.yandex.iot.music.js;

public final class MusicStateProducer$Companion {

    public static final MusicStateProducer$Companion $$INSTANCE = new MusicStateProducer$Companion();
    public static final MusicStateProducer$Companion$EMPTY$1 EMPTY = new MusicStateProducer$Companion$EMPTY$1();
}
