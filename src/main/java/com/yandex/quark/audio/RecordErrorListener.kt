package com.yandex.quark.audio

import com.yandex.quark.errors.AudioRecordError
import com.yandex.quark.utils.Result
import java.util.concurrent.CompletableFuture

/** Told when a recording thread fails to record; its okFuture is completed once recording runs. */
interface RecordErrorListener {
    val okFuture: CompletableFuture<Result<Unit, AudioRecordError>>?

    fun onRecordError(e: AudioRecordError)
}
