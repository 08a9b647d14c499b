/*
 * Contract for player states. Its default methods do nothing, so each state overrides only the
 * transitions it accepts.
 */
package com.yandex.voicereader.player;

public interface VoiceReaderPlayer$State {
    default void play() {
    }

    default boolean pause(boolean z) {
        return false;
    }

    default void cancel() {
    }
}
