package ru.yandex.video.player.scaling

/**
 * How the video is scaled into its surface.
 */
enum class ScalingMode {
    DEFAULT,
    SCALE_TO_FIT,
    SCALE_TO_FIT_WITH_CROPPING
}
