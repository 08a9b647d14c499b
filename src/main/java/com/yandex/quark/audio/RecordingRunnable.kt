/*
 * Captures audio from an AudioRecord on its own thread. Each interleaved buffer is split into one
 * byte array per channel and handed to the onNewData callback, while errors go to the registered
 * RecordErrorListeners. run sets the order: init builds the recorder and the direct read buffer,
 * startRecording starts capture, each listener's okFuture is completed, and record then loops
 * until isRecording is cleared and finally releases the recorder. init must run before
 * startRecording or record, because both use the lateinit audioRecord and readBuffer. Listener
 * lists are walked under synchronized(this).
 */
package com.yandex.quark.audio

import com.yandex.quark.errors.`AudioRecordError$Undefined`
import com.yandex.quark.utils.ok
import android.media.AudioDeviceInfo
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import com.yandex.quark.audio.data.AudioChannelData
import com.yandex.quark.audio.data.AudioConfiguration
import com.yandex.quark.audio.data.AudioInputChannelType
import com.yandex.quark.contracts.internal.context.QuarkContext
import com.yandex.quark.errors.AudioRecordError
import com.yandex.quark.utils.`Listenable$Base`
import com.yandex.quark.utils.Result
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean

internal class RecordingRunnable(
    context: QuarkContext,
    private val audioManager: AudioManager,
    private val configuration: AudioConfiguration,
    private val onNewData: (List<AudioChannelData>) -> Unit
) : `Listenable$Base`(0), Runnable {

    /**
     * Checked once per pass of the read loop. Setting it to false from another thread ends
     * recording after the current read and split, and the recorder is then released. It starts
     * true, so record enters its loop at once.
     */
    @JvmField
    val isRecording = AtomicBoolean(true)
    /**
     * Keeps the per-channel arrays between reads, so they are reallocated only when the cached set
     * does not fit. It also supplies the context used to log split failures.
     */
    private val splitter = AudioChannelSplitCache(context)
    private lateinit var audioRecord: AudioRecord
    private lateinit var readBuffer: ByteBuffer

    fun init() {
        val audioRecordBuilder = AudioRecord.Builder()
            .setAudioSource(configuration.audioSource)
            .setAudioFormat(
                AudioFormat.Builder()
                    .setEncoding(configuration.audioFormat)
                    .setSampleRate(configuration.sampleRateHz)
                    .setChannelMask(configuration.channelPositionMask)
                    .build()
            )

        // A buffer size is passed to the builder only when the configuration sets one; otherwise
        // the platform picks its own internal size.
        configuration.bufferSizeBytes?.let { bufferSizeBytes ->
            audioRecordBuilder.setBufferSizeInBytes(bufferSizeBytes)
        }

        audioRecord = audioRecordBuilder.build()

        // Set preferred device
        val preferredAddress = configuration.deviceAddress
        // Picks a built-in microphone: the one whose address matches configuration.deviceAddress,
        // or else the first built-in one. If there is no built-in microphone, no preferred device
        // is set.
        audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS)
            .filter { it.type == AudioDeviceInfo.TYPE_BUILTIN_MIC }
            .let { filtredList ->
                if (preferredAddress != null) {
                    filtredList.find { it.address == preferredAddress }
                } else {
                    null
                } ?: filtredList.firstOrNull()
            }
            ?.let { audioRecord.setPreferredDevice(it) }

        // Without a configured size, the read buffer is the mono minimum size times the channel
        // count. For example, a mono minimum of 3840 bytes with 2 channels gives 7680 bytes.
        val bufferSizeBytes = configuration.bufferSizeBytes
            ?: AudioRecord.getMinBufferSize(
                audioRecord.sampleRate,
                AudioFormat.CHANNEL_IN_MONO,
                audioRecord.audioFormat
            ) * audioRecord.channelCount

        readBuffer = ByteBuffer.allocateDirect(bufferSizeBytes)
    }

    /**
     * Blocks the calling thread. Each pass reads, splits and reports either data or an error, so a
     * failed pass does not stop the loop.
     */
    fun record() {
        while (isRecording.get()) {
            audioRecord.read(readBuffer, readBuffer.capacity())

            val result = run split@{
                try {
                    // Counts from the buffer's position to its limit. read leaves the position
                    // where clear put it, so this covers the whole buffer.
                    val dataSize = readBuffer.remaining()
                    val channelCount = configuration.channelCount
                    // Reuses the cached arrays when they match; otherwise it allocates
                    // channelCount arrays of dataSize / channelCount bytes and caches them.
                    val prevSplitData = splitter.splitData
                    val splitData = when {
                        (prevSplitData != null &&
                            (prevSplitData.size == channelCount ||
                                prevSplitData[0].size == dataSize / channelCount)) -> {
                            prevSplitData
                        }
                        else -> {
                            Array(channelCount) { ByteArray(dataSize / channelCount) }
                                .also { splitter.splitData = it }
                        }
                    }

                    // Bytes per sample. Any other encoding fails this pass with an Undefined
                    // error.
                    val step = when (configuration.audioFormat) {
                        AudioFormat.ENCODING_PCM_32BIT -> 4
                        AudioFormat.ENCODING_PCM_16BIT -> 2
                        AudioFormat.ENCODING_PCM_8BIT -> 1
                        else -> return@split Result.Failure(
                            `AudioRecordError$Undefined`(
                                "${configuration.audioFormat} is not supported"
                            )
                        )
                    }
                    // Samples are interleaved: every `step` bytes belong to the next channel
                    for (i in 0 until dataSize) {
                        val channel = (i / step) % channelCount
                        // With 16-bit stereo (step 2, two channels), bytes 0–1 go to channel 0 at
                        // 0–1 and bytes 2–3 go to channel 1 at 0–1. Byte 4 goes to channel 0 at
                        // index 0 + (4 / 4) * 2 = 2.
                        val index = i % step + (i / (step * channelCount)) * step
                        splitData[channel][index] = readBuffer[i]
                    }

                    // Channels are named by array index, as channel_0 and channel_1. A channel
                    // missing from channelMap is typed as a raw microphone.
                    val channelDataList = splitData.withIndex().map { (index, byteArray) ->
                        AudioChannelData(
                            name = "channel_${index}",
                            type = configuration.channelMap[index]
                                ?: AudioInputChannelType.AUDIO_INPUT_CHANNEL_TYPE_RAW_MIC,
                            sampleRateHz = configuration.sampleRateHz,
                            data = byteArray
                        )
                    }
                    Result.Success(channelDataList)
                } catch (e: Exception) {
                    // Any exception while splitting is logged and turned into a Failure, so the
                    // loop keeps running.
                    splitter.context.logE("AudioRecorder", "Failed to split audio: ", e)
                    val message = e.message ?: ""
                    Result.Failure(`AudioRecordError$Undefined`(message))
                }
            }

            // A Failure goes to each listener entry that is not null. A Success goes to onNewData
            // on this same thread.
            when (result) {
                is Result.Failure -> synchronized(this) {
                    for (i in 0 until listeners.size) {
                        (listeners[i].get() as RecordErrorListener?)
                            ?.onRecordError(result.error as AudioRecordError)
                    }
                }
                is Result.Success -> onNewData(result.obj as List<AudioChannelData>)
            }

            // Resets position and limit so the next read fills the buffer from the start.
            readBuffer.clear()
        }

        audioRecord.release()
    }

    /**
     * Any exception thrown by init, startRecording or record is caught here. It is reported to the
     * listeners as an Undefined error carrying its message, or an empty one.
     */
    override fun run() {
        runCatching {
            init()
            val result = startRecording()
            // On success, every listener's okFuture is completed before the blocking record loop
            // begins. On a start failure, the listeners get the error instead and record never
            // runs.
            if (result !is Result.Failure<*>) {
                synchronized(this) {
                    for (i in 0 until listeners.size) {
                        (listeners[i].get() as RecordErrorListener?)
                            ?.okFuture
                            ?.complete(ok())
                    }
                }
                record()
                return
            }
            notifyListeners {
                (it as RecordErrorListener).onRecordError(result.error as AudioRecordError)
            }
        }.onFailure { error ->
            notifyListeners {
                val message = error.message ?: ""
                (it as RecordErrorListener).onRecordError(`AudioRecordError$Undefined`(message))
            }
        }
    }

    /**
     * Returns at once if the recorder is already recording. Otherwise startRecording is called at
     * most twice. After the first miss, waited goes from 0 to 100, which still allows one 100 ms
     * sleep and a second try. The next miss makes it 200, which ends the loop with a Failure.
     */
    fun startRecording(): Result<Unit, AudioRecordError> {
        val timeout = 100L
        if (audioRecord.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
            return Result.Success(Unit)
        }
        // Start, and if it did not take effect, wait once and try again
        var waited = 0L
        while (waited <= timeout) {
            audioRecord.startRecording()
            if (audioRecord.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                return Result.Success(Unit)
            }
            waited += timeout
            if (waited <= timeout) {
                Thread.sleep(timeout)
            }
        }
        return Result.Failure(`AudioRecordError$Undefined`("Failed to start recording in $timeout ms"))
    }
}
