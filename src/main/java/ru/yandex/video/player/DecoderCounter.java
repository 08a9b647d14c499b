/*
 * Exposes four int counters: dropped frames, shown frames, decoder inits and decoder releases.
 */
package ru.yandex.video.player;

public interface DecoderCounter {

    int getDroppedFrames();

    int getShownFrames();

    int getInitCount();

    int getReleaseCount();

}
