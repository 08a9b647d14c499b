package com.yandex.alice.io.sdk

/**
 * What one Vocalize command speaks and how: the text, the voice and quality names, the extra
 * string handed to the synthesizer, the index of the synthesizing mode, and the callbacks for the
 * end of playback and for an error.
 */
class VocalizeConfig(
    val text: String,
    val voice: String,
    val quality: String,
    val language: String,
    val modeIndex: Int,
    val onDone: () -> Unit,
    val onError: () -> Unit,
)
