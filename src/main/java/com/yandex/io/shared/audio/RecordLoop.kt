/*
 * Runs a dedicated thread that makes sure the AudioRecord is recording, then reads into one direct
 * buffer in a loop and pushes each chunk to a voice sink opened on the first read. Another thread
 * ends the loop by clearing isRecording. Any exception, including the start timeout, silently ends
 * the thread.
 */
package com.yandex.io.shared.audio

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import com.yandex.android.common.logger.Log
import com.yandex.io.DirectiveUtils
import com.yandex.io.JniVoiceSink
import java.nio.ByteBuffer
import java.nio.ByteOrder

@Suppress("MagicNumber")
@SuppressLint("WrongConstant")
internal class RecordLoop(
    serializers: RecordLoopDelegate,
    private val audioRecord: AudioRecord,
) : Thread(THREAD_NAME) {

    /**
     * The value that the delegate's allocator yields sets the buffer capacity.
     */
    private val readBuffer: ByteBuffer = ByteBuffer.allocateDirect(
        (serializers.bufferAllocator.metricaReporter as () -> Number)().toInt()
    ).apply {
        order(ByteOrder.nativeOrder())
    }

    private var sink: JniVoiceSink? = null

    @Volatile
    var isRecording = true

    override fun run() {
        try {
            if (Log.isEnabled()) {
                "Start $this"
            }
            if (audioRecord.recordingState != AudioRecord.RECORDSTATE_RECORDING) {
                var elapsed = 0L
                // With both constants at 100 ms, the first attempt fails, elapsed becomes 100 and
                // the thread sleeps. The second attempt fails, elapsed becomes 200 and the next
                // pass throws, so there are two tries and one sleep.
                while (true) {
                    if (elapsed > DEFAULT_START_TIMEOUT) {
                        throw IllegalStateException(
                            "audioRecord.startRecording(), recordingState=${audioRecord.recordingState},",
                        )
                    }
                    audioRecord.startRecording()
                    if (audioRecord.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                        break
                    }
                    elapsed += START_RETRY_DELAY
                    if (elapsed <= DEFAULT_START_TIMEOUT) {
                        Thread.sleep(START_RETRY_DELAY)
                    }
                }
            }
            record()
        } catch (e: Exception) {
            // recording ends on failure
        }
    }

    fun record() {
        while (isRecording) {
            audioRecord.read(readBuffer, readBuffer.capacity())
            val realSink = sink ?: DirectiveUtils
                .getVoiceSink()
                .apply { start(audioRecord.channelCount, audioRecord.sampleRate, AudioFormat.ENCODING_PCM_16BIT) }
                .also { sink = it }
            // Checked again because isRecording may be cleared while read blocks, in which case
            // the data from that final read is dropped.
            if (isRecording) {
                realSink.pushData(readBuffer)
            }
            // Resets position and limit so that the next read starts at the beginning of the
            // buffer.
            readBuffer.clear()
        }
    }

    companion object {
        private const val THREAD_NAME = "iosdk-record-thread"

        private const val DEFAULT_START_TIMEOUT = 100L // ms

        private const val START_RETRY_DELAY = 100L // ms
    }
}
