/*
 * Supplies recorded audio to an AudioInput: listen checks or requests the record-audio permission,
 * then handlePermissionRequest builds one shared DefaultAudioRecorder and restarts its
 * RecordingRunnable with the input's current configuration. Both methods block their caller on a
 * CompletableFuture, so listen returns only after the permission answer arrives and the recording
 * future is completed, the latter through a DefaultAudioSourceRecordErrorListener registered on
 * the recorder. Mute state lives in one StateFlow that the recorder's MuteableAudioInput reads
 * through a lambda rather than a copied value. A successful listen yields a Disposable that stops
 * whichever recorder is set at the moment it is disposed.
 */
package com.yandex.quark.audio

import com.yandex.quark.errors.`AudioRecordError$FailedToGetPermission`
import com.yandex.quark.errors.`AudioRecordError$Undefined`
import androidx.camera.core.LoggerApp
import com.evraro.cookies.requestSinglePermission
import com.yandex.quark.audio.errors.AudioStreamError
import com.yandex.quark.context.impl.QuarkContextImpl
import com.yandex.quark.contracts.internal.permission.LoggingPermissionChecker
import com.yandex.quark.contracts.internal.permission.impl.requester.LoggingPermissionRequester
import com.yandex.quark.errors.AudioRecordError
import com.yandex.quark.permission.kinds.RecordAudioPermission
import com.yandex.quark.utils.Disposable
import com.yandex.quark.utils.Result
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class DefaultAudioSource(
    val quarkContext: QuarkContextImpl,
    private val permissionRequester: LoggingPermissionRequester,
    private val permissionChecker: LoggingPermissionChecker,
    private val audioRecorderFactory: DefaultAudioRecorderFactory
) : AudioSource {

    /**
     * Built by the first request that has a configuration and reused by later ones; null until
     * then, which is why the Disposable uses a safe call.
     */
    internal var recorder: DefaultAudioRecorder? = null

    private val _isMuted: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * A read-only view, so only mute and unmute change the flag.
     */
    override fun isMuted(): StateFlow<Boolean> = _isMuted.asStateFlow()

    override fun mute() {
        _isMuted.value = true
    }

    override fun unmute() {
        _isMuted.value = false
    }

    /**
     * Blocks the calling thread on resultFuture until one of the two branches below completes it.
     */
    override fun listen(b: AudioInput): Result<Disposable, AudioStreamError> {
        val resultFuture = CompletableFuture<Result<Unit, AudioRecordError>>()

        val permission = RecordAudioPermission.INSTANCE
        // Already granted: handlePermissionRequest runs on this thread right away, with no request
        // shown.
        if (LoggerApp.checkPermission(permissionChecker, permission).isGranted) {
            resultFuture.complete(handlePermissionRequest(Result.Success(b)))
        } else {
            // A refused grant reaches handlePermissionRequest as a failure, which logs it.
            permissionRequester.requestSinglePermission(permission) { granted ->
                resultFuture.complete(handlePermissionRequest(if (granted) Result.Success(b) else Result.Failure(Unit)))
            }
        }

        // Success returns straight out of listen, so only failures reach the mapping and the final
        // return.
        val result = when (val legacyResult = resultFuture.get()) {
            is Result.Success -> return Result.Success(Disposable { recorder?.stop() })
            is Result.Failure -> {
                // Example: a denied request yields AudioRecordError$FailedToGetPermission, mapped
                // to AudioStreamError.FailedToGetPermission without notifying b; any other error,
                // such as a null configuration, becomes Undefined with its message and is also
                // passed to b.onAudioSourceError.
                val error = when (val e = legacyResult.error) {
                    is `AudioRecordError$FailedToGetPermission` -> AudioStreamError.FailedToGetPermission
                    else -> AudioStreamError.Undefined(e.message).also { b.onAudioSourceError(it) }
                }
                error
            }
        }

        return Result.Failure(result)
    }

    /**
     * Создаёт рекордер при необходимости и перезапускает запись
     * с текущей конфигурацией аудиовхода.
     */
    private fun handlePermissionRequest(result: Result<AudioInput, Unit>): Result<Unit, AudioRecordError> {
        // Completed here for immediate failures, or by the error listener registered below, then
        // awaited at the end.
        val completableFuture = CompletableFuture<Result<Unit, AudioRecordError>>()

        when (result) {
            is Result.Failure -> {
                quarkContext.logE(TAG, "Can't obtain necessary permissions")
                val error = `AudioRecordError$FailedToGetPermission`("")
                completableFuture.complete(Result.Failure(error))
            }

            is Result.Success -> {
                val audioInput: AudioInput = result.obj
                val audioInputRecordingConfiguration =
                    audioInput.currentAudioConfiguration
                // Without a configuration no recorder is created or touched; the else branch fails
                // with Undefined instead.
                if (audioInputRecordingConfiguration != null) {
                    if (recorder == null) {
                        // The input wrapped here stays with the recorder for its lifetime; later
                        // requests only contribute their recording configuration.
                        recorder = DefaultAudioRecorder(
                            audioRecorderFactory.quarkContext,
                            audioRecorderFactory.audioManager,
                            MuteableAudioInput(
                                audioInput,
                                { _isMuted.value }
                            ),
                            audioRecorderFactory.recordingThreadFactory
                        )
                    }

                    recorder?.let { recorder ->
                        val errorListener =
                            DefaultAudioSourceRecordErrorListener(
                                this,
                                completableFuture
                            )

                        // The listener joins the recorder's list, so every later thread receives
                        // it too, and is also attached to the current thread if one exists.
                        synchronized(recorder) {
                            recorder.listeners.add(errorListener)
                            recorder.recordingThread?.addListener(errorListener)
                        }

                        synchronized(recorder) {
                            // Stopping before recordingThread is replaced means each request
                            // restarts recording with the new configuration.
                            recorder.stop()
                            recorder.recordingThread = RecordingRunnable(
                                recorder.quarkContext,
                                recorder.audioManager,
                                audioInputRecordingConfiguration,
                                { data -> recorder.audioInput.pushData(data) }
                            )
                            // A fresh runnable starts without listeners, so every stored one,
                            // including errorListener, is attached before it is executed.
                            for (listener in recorder.listeners) {
                                recorder.recordingThread?.addListener(listener)
                            }
                            recorder.recordingExecutor.execute(recorder.recordingThread)
                        }
                    }
                } else {
                    val error = `AudioRecordError$Undefined`(
                        "AudioInput.currentAudioConfiguration is null"
                    )
                    completableFuture.complete(Result.Failure(error))
                }
            }
        }
        // Waits until the future is completed above or through a listener's okFuture; this result
        // is what listen maps.
        return completableFuture.get()
    }

    companion object {
        private const val TAG: String = "Audio"
    }
}
