package com.yandex.quark.audio.data

/** The encoding of audio channel data. */
enum class AudioFormat {
    Pcm,
}
