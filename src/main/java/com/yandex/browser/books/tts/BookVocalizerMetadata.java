/*
 * Pairs a voice with a speed code as a value object; two instances are equal when both the voice
 * and the speed match, which lets callers compare vocalization modes.
 */
package com.yandex.browser.books.tts;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

/**
 * Metadata that defines vocalization mode.
 */
public final class BookVocalizerMetadata {

    /**
     * One of {@link PlayerVoice}.
     */
    public final PlayerVoice voice;
    /**
     * Player speed: 1 is NORMAL, 2 is FASTER, 3 is FASTEST.
     */
    public final int speed;

    public BookVocalizerMetadata(PlayerVoice voice, int speed) {
        this.voice = voice;
        this.speed = speed;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BookVocalizerMetadata)) {
            return false;
        }
        BookVocalizerMetadata that = (BookVocalizerMetadata) o;
        // Voices are enum constants, so comparing references is enough.
        return voice == that.voice && speed == that.speed;
    }

    @Override
    public int hashCode() {
        // A null voice makes this throw NullPointerException.
        int result = voice.hashCode();
        result = 31 * result + ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(speed);
        return result;
    }

    @Override
    public String toString() {
        // Speed codes outside 1 to 3 print as "null" here rather than throwing, unlike
        // PlayerUtils.speedName.
        return "BookVocalizerMetadata(voice=" + voice + ", "
                + "speed=" + (speed == 1 ? "NORMAL" : speed == 2 ? "FASTER" : speed == 3 ? "FASTEST" : "null")
                + ")";
    }
}
