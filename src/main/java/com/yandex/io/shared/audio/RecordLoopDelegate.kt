package com.yandex.io.shared.audio

import android.media.AudioRecord
import com.yandex.io.shared.AudioBus

/**
 * Reads the record on a thread of its own, through a [RecordLoop]; [bufferAllocator] yields the
 * size of its read buffer.
 */
internal class RecordLoopDelegate(val bufferAllocator: BufferAllocator) : AudioBus.Delegate {
    private var loop: RecordLoop? = null

    override fun onCreateAudioRecord(audioRecord: AudioRecord) = Unit

    override fun start(audioRecord: AudioRecord) {
        if (loop == null) {
            loop = RecordLoop(this, audioRecord).also { it.start() }
        }
    }

    override fun stop() {
        loop?.isRecording = false
        loop = null
    }
}
