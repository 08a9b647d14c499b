/*
 * Cuts the span from startPts to endPts out of the video at a Uri and re-encodes it into the file
 * dst, passing each decoded frame through an OpenGL effects stage, with an optional bitmap and
 * optional audio. The constructor builds a chain: the demuxer supplies samples, the decoder
 * renders them onto the effects applier's input surface, the applier draws on its own handler
 * thread into the encoder, and the encoder writes to the muxer. run() drives the decoder on the
 * calling thread and hands each frame to the renderer through decoder.frameLock. It then waits on
 * syncObject until the muxer reports completion and passes the outcome to listener. release()
 * frees the decoder, the GL thread and the encoder, and the constructor calls it when GL setup
 * fails.
 */
package com.yandex.videoeditor.pipeline

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import android.opengl.Matrix
import android.os.Handler
import com.yandex.android.common.logger.Log
import java.io.File
import java.io.IOException
import java.util.concurrent.CountDownLatch

class PipelineImpl(
    uri: Uri,
    val dst: String,
    useAudio: Boolean,
    img: Bitmap?,
    val startPts: Long,
    val endPts: Long,
    context: Context
) {
    val demuxer: Demuxer
    val muxer: Muxer
    val decoder: VideoDecoder
    val encoder: VideoEncoder
    val effectsApplier: EffectsApplier
    /**
     * Lock and monitor shared by run() and the muxer's finish callback; interrupted, muxerFinished
     * and muxerError are read under it so the decode loop and the final wait see a consistent stop
     * state.
     */
    val syncObject = Object()
    @Volatile
    var interrupted = false
    @Volatile
    var muxerError: Boolean = false
    @Volatile
    var muxerFinished: Boolean = false
    var listener: PipelineListener? = null

    @Volatile
    var running: Boolean = false

    init {
        demuxer = Demuxer()
        try {
            demuxer.setDataSource(context, uri)
        } catch (e: IOException) {
            throw RuntimeException("Cannot access reading source uri $uri")
        }

        val videoDuration = demuxer.endPts
        // The range must start inside the video and be non-empty; this also keeps endPts -
        // startPts positive for the progress division below.
        if (startPts >= videoDuration) {
            throw IllegalArgumentException("Provided start timestamp $startPts is greater or equal then video duration $videoDuration")
        }
        if (startPts >= endPts) {
            throw IllegalArgumentException("Provided start timestamp $startPts is greater or equal then provided end timestamp $endPts")
        }

        try {
            muxer = Muxer(dst)
        } catch (e: IOException) {
            throw RuntimeException("Cannot accces destination $dst for writing")
        } catch (e: IllegalArgumentException) {
            throw RuntimeException("Invalid destination $dst")
        }

        val videoFormat = demuxer.videoFormat
            ?: throw RuntimeException("Cannot find video track in $uri")

        // Audio is set up only when requested. Any muxer already attached to the demuxer is
        // updated first, then this pipeline's muxer replaces it.
        if (useAudio) {
            demuxer.useAudio = useAudio
            demuxer.muxer?.let { previousMuxer ->
                synchronized(previousMuxer) {
                    previousMuxer.useAudio = useAudio
                }
            }
            demuxer.muxer = muxer
            synchronized(muxer) {
                muxer.useAudio = demuxer.useAudio
            }
        }

        try {
            decoder = VideoDecoder(videoFormat)
        } catch (e: IOException) {
            val mime = videoFormat.getString(MediaFormat.KEY_MIME)
            throw RuntimeException("Cannot create video decoder for mime $mime")
        }
        // The decoder pulls compressed samples through the demuxer's reader rather than its own
        // extractor.
        decoder.bufferReader = demuxer.bufferReader

        val nextEncoderFormat: EncoderFormat
        try {
            nextEncoderFormat = EncoderFormat(videoFormat)
        } catch (e: RuntimeException) {
            // Each failure after the decoder exists releases its codec before rethrowing, so no
            // codec is left allocated when construction aborts.
            decoder.mediaCodec.release()
            throw e
        }
        try {
            encoder = VideoEncoder(nextEncoderFormat.format, nextEncoderFormat.codecName)
        } catch (e: IOException) {
            decoder.mediaCodec.release()
            throw RuntimeException("Cannot create video encoder ${nextEncoderFormat.codecName}")
        }
        effectsApplier = EffectsApplier()
        effectsApplier.bufferConsumer = encoder
        // GL must be initialised on the applier's handler thread; the latch blocks the constructor
        // until initGl has run there, so glInitSuccessfull is final by the time it is read.
        run {
            val handlerThread = effectsApplier.handlerThread
            handlerThread.start()
            effectsApplier.handler = Handler(handlerThread.looper)
            val latch = CountDownLatch(1)
            effectsApplier.handler.post {
                effectsApplier.initGl(encoder)
                latch.countDown()
            }
            latch.await()
            if (!effectsApplier.glInitSuccessfull) {
                release()
                throw RuntimeException("Cannot initialize OpenGL renderer")
            }
        }

        // Configuration has to follow GL setup because it targets the applier's input surface;
        // with a surface given, decoded frames are rendered to it instead of being returned as
        // buffers.
        decoder.mediaCodec.configure(videoFormat, effectsApplier.inputSurface, null, 0)
        decoder.effectsApplier = effectsApplier
        // Wakes up the decoding loop once the frame has been rendered
        effectsApplier.listener = {
            synchronized(decoder.frameLock) {
                decoder.frameRendered = true
                decoder.frameLock.notifyAll()
            }
        }
        encoder.muxer = muxer
        // The bitmap is also handed over on the GL thread, and the constructor waits for it like
        // initGl.
        img?.let {
            val latch = CountDownLatch(1)
            effectsApplier.handler.post {
                effectsApplier.setImage(img)
                latch.countDown()
            }
            latch.await()
        }
        // The same rotation about the z axis goes into the video and image matrices, and the muxer
        // also gets the angle as its orientation hint.
        val angle = demuxer.orientationAngle.toFloat()
        Matrix.rotateM(effectsApplier.videoTextureRenderer.mvpMatrix, 0, angle, 0f, 0f, 1f)
        effectsApplier.imageRenderer?.let { imageRenderer -> Matrix.rotateM(imageRenderer.mvpMatrix as FloatArray, 0, angle, 0f, 0f, 1f) }

        muxer.mediaMuxer.setOrientationHint(demuxer.orientationAngle)

        demuxer.startPts = startPts
        demuxer.endPts = endPts
        decoder.startPts = startPts

        // Reports percent of the requested span. With startPts 1,000,000, endPts 5,000,000 and
        // progress 3,000,000 this gives 2,000,000 * 100 / 4,000,000 = 50; progress before startPts
        // is clamped, giving 0.
        muxer.onProgressListener = onProgressListener@{ progress: Long ->
            val sec = if (progress < startPts) startPts else progress
            listener?.onProgress(((sec - startPts) * 100 / (endPts - startPts)).toInt())
        }
    }

    fun release() {
        decoder.mediaCodec.release()
        run {
            val handlerThread = effectsApplier.handlerThread
            // quitSafely still handles messages already due, so the posted releaseGl runs before
            // the looper stops, and join waits until it has.
            effectsApplier.handler.post { effectsApplier.releaseGl() }
            handlerThread.looper.quitSafely()
            handlerThread.join()
        }
        (encoder.mediaCodec as MediaCodec).release()
    }

    fun run() {
        // A second call, even from another thread after the first has finished, is rejected
        // because running is never cleared here.
        if (running) {
            throw IllegalStateException("Pipeline is already running")
        }
        running = true

        // Set before any codec starts, so a finish signal from the muxer cannot be missed;
        // notifyAll wakes the final wait below.
        muxer.onFinishListener = onFinishListener@ { success: Boolean ->
            synchronized(syncObject) {
                muxerError = !success
                muxerFinished = true
                (syncObject as Object).notifyAll()
            }
        }

        run {
            val encoder = encoder
            synchronized(encoder.syncObject) {
                encoder.forceStop = false
            }
            (encoder.mediaCodec as MediaCodec).start()
        }

        run {
            val decoderIsCancelled: Boolean
            val demuxer = demuxer
            // This local holds whether audio was requested. Audio needs a muxer on the demuxer; if
            // the source has no audio track, audio is switched off on both sides instead.
            decoderIsCancelled = demuxer.useAudio
            if (!decoderIsCancelled || demuxer.muxer != null) {
                if (decoderIsCancelled) {
                    if (demuxer.audioFormat != null) {
                        demuxer.extractor.selectTrack(demuxer.audioTrackIndex)
                        demuxer.muxer?.let { muxer ->
                            val audioFormat = demuxer.audioFormat
                            synchronized(muxer) {
                                muxer.audioIndex = muxer.mediaMuxer.addTrack(audioFormat)
                            }
                        }
                    } else {
                        demuxer.useAudio = false
                        demuxer.muxer?.let {
                            muxer ->
                            synchronized(muxer) {
                                muxer.useAudio = false
                            }
                        }
                    }

                }
                val videoStartPts = demuxer.startPts
                // Seeking to the previous sync frame lets the decoder start on a keyframe; frames
                // before startPts are then decoded but not rendered, by the doRender check.
                if (videoStartPts > 0) {
                    demuxer.extractor.seekTo(videoStartPts, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
                }
            }
        }

        val decoder = decoder
        decoder.mediaCodec.start()

        var inputEos = false
        var outputEos: Boolean = false
        var decoderIsCancelled: Boolean = false

        // Each pass feeds at most one input buffer and drains at most one output buffer, with 3000
        // µs dequeue timeouts, checking first for an interrupt or an early muxer finish.
        while (!outputEos) {
            try {
                val stopRequested = synchronized(syncObject) {
                    interrupted || muxerFinished
                }
                if (stopRequested) {
                    break
                }

                if (!inputEos) {
                    val inputBufferId = decoder.mediaCodec.dequeueInputBuffer(3000)
                    if (inputBufferId >= 0) {
                        val inputBuffer = decoder.mediaCodec.getInputBuffer(inputBufferId)
                            ?: throw IllegalArgumentException("Buffer with given id is missing")

                        var size = decoder.bufferReader.readBufferData(inputBuffer)
                        // The reader returns -1 at end of data; an empty buffer flagged
                        // END_OF_STREAM is then queued so the decoder can flush.
                        inputEos = size == -1
                        if (inputEos) {
                            size = 0
                        }
                        decoder.mediaCodec.queueInputBuffer(
                            inputBufferId,
                            0,
                            size,
                            decoder.bufferReader.sampleTime,
                            if (inputEos) MediaCodec.BUFFER_FLAG_END_OF_STREAM else 0)
                    }
                }

                val info = MediaCodec.BufferInfo()
                val outputBufferId = decoder.mediaCodec.dequeueOutputBuffer(info, 3000)
                if (outputBufferId >= 0) {
                    outputEos = info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0
                    // Only non-empty frames at or after startPts reach the renderer. Their
                    // timestamp is queued on the applier before the frame is released to the
                    // surface.
                    val doRender = info.size > 0 && info.presentationTimeUs >= decoder.startPts
                    if (doRender) {
                        decoder.effectsApplier.timestamps.addLast(info.presentationTimeUs)
                    }

                    decoder.mediaCodec.releaseOutputBuffer(outputBufferId, doRender)
                    if (doRender) {
                        // Wait until the rendered frame has been consumed
                        synchronized(decoder.frameLock) {
                            if (!decoder.frameRendered) {
                                // Waits up to one second for the renderer's callback, so one slow
                                // frame cannot stall the loop indefinitely.
                                decoder.frameLock.wait(1000)
                                decoder.frameRendered = false
                            }
                        }
                    }

                    // The encoder reads from a surface, so end of stream is signalled on the codec
                    // instead of through an input buffer.
                    if (outputEos) {
                        (decoder.effectsApplier.bufferConsumer.mediaCodec as MediaCodec)
                            .signalEndOfInputStream()
                    }
                }
            } catch (e: MediaCodec.CodecException) {
                if (Log.isEnabled()) {
                    e.message
                }
                // A codec error ends decoding and is reported as error 3 below.
                decoderIsCancelled = true
                break
            }

        }
        synchronized(syncObject) {
            // Waits in 100 ms slices for the muxer to drain the encoder's output, unless the run
            // was interrupted or decoding failed.
            while (!muxerFinished && !interrupted && !decoderIsCancelled) {
                (syncObject as Object).wait(100)
            }

            // On any failure the muxer is stopped if still running and the partial output file is
            // removed.
            if (interrupted || muxerError || decoderIsCancelled) {
                muxer.run {
                    synchronized(muxer) {
                        if (!muxer.running) return@run
                        val mediaMuxer = muxer.mediaMuxer
                        muxer.running = false
                        try {
                            mediaMuxer.stop()
                            mediaMuxer.release()
                        } catch (e: Exception) {
                        }
                    }
                }
                File(dst).delete()
            }
        }

        decoder.mediaCodec.stop()
        encoder.stop()

        // The checks run in this order, so an interrupt is reported as 1 even if the muxer also
        // failed; success sends a final 100 before onSuccess.
        when {
            interrupted -> listener?.onError(1)
            muxerError -> listener?.onError(2)
            decoderIsCancelled -> listener?.onError(3)
            else -> {
                listener?.onProgress(100)
                listener?.onSuccess()
            }
        }
    }
}
