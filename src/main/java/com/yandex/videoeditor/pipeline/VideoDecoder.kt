package com.yandex.videoeditor.pipeline

import android.media.MediaCodec
import android.media.MediaFormat

/**
 * The pipeline's video decoder and the state its decode loop shares with the GL stage (moved here
 * from the merged ShowHideHelper(MediaFormat) constructor, whose one caller is PipelineImpl).
 */
class VideoDecoder(format: MediaFormat) {
    /** The decoder type comes from the "mime" key of the format; its IOException is not wrapped. */
    val mediaCodec: MediaCodec = MediaCodec.createDecoderByType(format.getString("mime")!!)

    /** Guards [frameRendered]; the GL stage notifies on it once a frame has been drawn. */
    val frameLock = Object()
    var frameRendered = false

    /** Reads the demuxer's samples into the decoder's input buffers. */
    lateinit var bufferReader: DemuxerBufferReader

    /** Receives the decoded frames. */
    lateinit var effectsApplier: EffectsApplier

    /** Frames before this presentation time (microseconds) are decoded but not rendered. */
    var startPts = 0L
}
