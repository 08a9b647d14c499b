/*
 * Feeds recorded audio to a voice sink from AudioRecord position callbacks rather than from a
 * reading loop. onCreateAudioRecord must run first, on a thread that has a looper: it sets the
 * notification period and registers the listener. Each notification reads into one reused direct
 * buffer. start begins recording only if the recorder is stopped, and stop does nothing.
 */
package com.yandex.io.shared.audio

import android.media.AudioFormat
import android.media.AudioRecord
import android.os.Handler
import android.os.Looper
import com.yandex.io.DirectiveUtils
import com.yandex.io.JniVoiceSink
import com.yandex.io.shared.AudioBus
import java.nio.ByteBuffer
import java.nio.ByteOrder

@Suppress("DEPRECATION")
internal class PositionUpdaterDelegate(
    val bufferAllocator: BufferAllocator,
) : AudioBus.Delegate {

    inner class PositionUpdateListener : AudioRecord.OnRecordPositionUpdateListener {
        private val buffer: ByteBuffer = ByteBuffer.allocateDirect(
            (bufferAllocator.metricaReporter as () -> Number)().toInt()
        ).apply {
            order(ByteOrder.nativeOrder())
        }
        private var sink: JniVoiceSink? = null

        override fun onMarkerReached(recorder: AudioRecord) = Unit

        override fun onPeriodicNotification(recorder: AudioRecord) {
            val cachedBuffer = buffer
            cachedBuffer.rewind()

            val read = recorder.read(cachedBuffer,  cachedBuffer.capacity())
            when {
                read > 0 -> {
                    // The sink is opened lazily on the first positive read, using the recorder's
                    // channel count and sample rate. It is then reused until a zero read finishes
                    // it or a negative read cancels it, so the next data opens a new sink.
                    val realSink = sink ?: DirectiveUtils.getVoiceSink().apply {
                        start(recorder.channelCount, recorder.sampleRate, AudioFormat.ENCODING_PCM_16BIT)
                    }.also {
                        sink = it
                    }
                    realSink.pushData(cachedBuffer)
                }
                read == 0 -> {
                    sink?.finish()
                    sink = null
                }
                else -> {
                    sink?.cancel()
                    sink = null
                }
            }
        }
    }

    /**
     * Binds to the looper of the thread that first touches it, normally the caller of
     * onCreateAudioRecord; if that thread has no looper, the !! throws.
     */
    private val recordHandler by lazy { Handler(Looper.myLooper()!!) }

    private val positionListener by lazy { PositionUpdateListener() }

    override fun onCreateAudioRecord(audioRecord: AudioRecord) {
        with(audioRecord) {
            // Integer division gives ten callbacks per buffer, so a 1600-frame buffer notifies
            // every 160 frames.
            setPositionNotificationPeriod(bufferSizeInFrames / POSITION_UPDATE_PERIOD_COUNT)
            setRecordPositionUpdateListener(positionListener, recordHandler)
        }
    }

    override fun start(audioRecord: AudioRecord) {
        if (audioRecord.recordingState == AudioRecord.RECORDSTATE_STOPPED) {
            audioRecord.startRecording()
        }
    }

    override fun stop() {
        // nothing
    }

    private companion object {
        private const val POSITION_UPDATE_PERIOD_COUNT = 10
    }
}
