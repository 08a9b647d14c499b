package ru.yandex.video.player.impl.tracking;

/**
 * Supplies a volume reading; start and release default to doing nothing.
 */
public interface SystemMediaVolumeProvider {
    float getVolume();

    default void release() {
    }

    default void start() {
    }
}
