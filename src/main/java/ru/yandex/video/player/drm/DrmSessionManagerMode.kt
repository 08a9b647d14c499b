package ru.yandex.video.player.drm

/** PLAYBACK acquires licenses to play; QUERY reads the stored offline license whose key id is given. */
enum class DrmSessionManagerMode {
    PLAYBACK,
    QUERY,
}
