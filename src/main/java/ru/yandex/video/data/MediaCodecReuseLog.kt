package ru.yandex.video.data

/**
 * The codec-reuse record that comes with an input-format change (PlayerDelegate.Observer). Files
 * only pass it on and read no member of it, so it carries none.
 */
class MediaCodecReuseLog
