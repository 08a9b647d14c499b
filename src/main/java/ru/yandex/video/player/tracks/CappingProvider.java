package ru.yandex.video.player.tracks;

import ru.yandex.video.data.Size;

/**
 * Gives the largest video size that a track selection may play, or null when there is no limit.
 */
public interface CappingProvider {
    Size getCapping();
}
