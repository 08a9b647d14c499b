/*
 * Bridges recorder failures to a waiting caller: DefaultAudioSource registers it, and
 * onRecordError logs through the source's context and completes the shared future with a failure.
 */
package com.yandex.quark.audio

import com.yandex.quark.errors.AudioRecordError
import com.yandex.quark.utils.Result
import java.util.concurrent.CompletableFuture

internal class DefaultAudioSourceRecordErrorListener(
    private val source: DefaultAudioSource,
    override val okFuture: CompletableFuture<Result<Unit, AudioRecordError>>
) : RecordErrorListener {

    override fun onRecordError(e: AudioRecordError) {
        source.quarkContext.logE(TAG, e.message)
        val failure = Result.Failure(e)
        // Only the first completion counts; later errors are still logged but leave the future
        // unchanged.
        okFuture.complete(failure)
    }

    companion object {
        private const val TAG: String = "Audio"
    }
}
