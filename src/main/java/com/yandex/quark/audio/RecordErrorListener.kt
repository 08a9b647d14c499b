package com.yandex.quark.audio

import com.yandex.quark.errors.AudioRecordError

/** Told when a recording thread fails to record. */
interface RecordErrorListener {
    fun onRecordError(e: AudioRecordError)
}
