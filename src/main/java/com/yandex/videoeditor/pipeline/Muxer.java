/*
 * Interleaves encoded video and audio samples into one MediaMuxer output. Audio arrives through
 * storeAudioBuffer and is copied into a queue. Each video sample written through writeVideoBuffer
 * records its timestamp and then drains queued audio up to that timestamp, so audio does not run
 * ahead of video in the file. The muxer starts in reportVideoFormat once the needed tracks exist,
 * and handleEosIfNeeded writes the remaining audio, then stops and releases the muxer after both
 * streams end. A failed sample write stops the muxer and reports false to onFinishListener, while
 * a normal finish reports true.
 */
package com.yandex.videoeditor.pipeline;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingDeque;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Muxer {
    public final MediaMuxer mediaMuxer;
    public int audioIndex;
    public int videoIndex;
    /**
     * Heap copies of encoded audio with their timing, oldest first; filled by storeAudioBuffer and
     * drained by writeAudioBuffersTillVideoPts and handleEosIfNeeded.
     */
    public final LinkedBlockingDeque<Pair<ByteBuffer, MediaCodec.BufferInfo>> buffers;
    public long lastVideoPts;
    public boolean videoEos;
    public boolean audioEos;
    public Function1<Boolean, Unit> onFinishListener;
    public Function1<Long, Unit> onProgressListener;
    public volatile boolean useAudio;
    public volatile boolean running;

    public Muxer(String outputPath) {
        try {
            this.mediaMuxer = new MediaMuxer(outputPath, 0);
        } catch (IOException e) {
            throw rethrow(e);
        }
        // -1 marks a track not yet added to the muxer; reportVideoFormat checks audioIndex against
        // it before starting.
        this.audioIndex = -1;
        this.videoIndex = -1;
        this.buffers = new LinkedBlockingDeque<Pair<ByteBuffer, MediaCodec.BufferInfo>>();
    }

    public final void handleEosIfNeeded() {
        // Finishes only when video has ended and audio has either ended too or is not in use.
        if (this.videoEos && (this.audioEos || !this.useAudio)) {
            if (this.useAudio) {
                // No later video sample will release this audio, so all of it is written here
                // regardless of timestamp before the muxer stops.
                Iterator<Pair<ByteBuffer, MediaCodec.BufferInfo>> iter = this.buffers.iterator();
                while (iter.hasNext()) {
                    Pair<ByteBuffer, MediaCodec.BufferInfo> samplePair = iter.next();
                    this.writeSampleDataSafe(this.mediaMuxer, this.audioIndex, samplePair.getFirst(), samplePair.getSecond());
                    samplePair.getFirst().clear();
                }
                this.buffers.clear();
            }

            this.running = false;
            this.mediaMuxer.stop();
            this.mediaMuxer.release();

            if (this.onFinishListener != null) {
                Boolean success = true;
                this.onFinishListener.invoke(success);
            }
        }
    }

    public final void reportVideoFormat(MediaFormat format) {
        Object lock = this;

        synchronized (lock) {
            this.videoIndex = this.mediaMuxer.addTrack(format);

            // Starts the muxer only once the needed tracks exist: at once without audio, otherwise
            // only if the audio track was already added.
            if (!this.useAudio || this.audioIndex != -1 && this.useAudio) {
                this.mediaMuxer.start();
                this.running = true;
            }
        }
    }

    public final void storeAudioBuffer(ByteBuffer byteBuffer, final MediaCodec.BufferInfo bufferInfo) {
        // Narrows the codec buffer to the sample's bytes (offset 8 and size 100 give position 8
        // and limit 108), then copies those 100 bytes so the queued data no longer depends on the
        // codec buffer; the copy's info uses offset 0.
        byteBuffer.position(bufferInfo.offset);
        byteBuffer.limit(bufferInfo.offset + bufferInfo.size);
        ByteBuffer encodedData = ByteBuffer.allocate(bufferInfo.size);
        encodedData.put(byteBuffer);
        encodedData.rewind();
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        info.set(0, bufferInfo.size, bufferInfo.presentationTimeUs, bufferInfo.flags);
        Pair<ByteBuffer, MediaCodec.BufferInfo> bufferData = new Pair<ByteBuffer, MediaCodec.BufferInfo>(encodedData, info);
        this.buffers.addLast(bufferData);
    }

    public final void writeAudioBuffersTillVideoPts() {
        if (!this.buffers.isEmpty()) {
            Pair<ByteBuffer, MediaCodec.BufferInfo> firstBufferData;
            // Writes queued audio while its timestamp is at or below the last video timestamp:
            // with queued pts 0, 23000 and 46000 and lastVideoPts 33000, the first two are written
            // and 46000 stays queued for a later video sample.
            long pts = buffers.getFirst().getSecond().presentationTimeUs;

            // A loop that continues as long as pts is less than or equal to lastVideoPts.
            while (pts <= lastVideoPts) {
                // Remove the first bufferData entry from the list and store it in firstBufferData.
                firstBufferData = this.buffers.removeFirst();

                Pair<ByteBuffer, MediaCodec.BufferInfo> samplePair = firstBufferData;

                ByteBuffer buffer = samplePair.getFirst();

                MediaCodec.BufferInfo bufferInfo = samplePair.getSecond();

                // Call writeSampleDataSafe with the extracted buffer and bufferInfo.
                writeSampleDataSafe(this.mediaMuxer, this.audioIndex, buffer, bufferInfo);
                // Resets position and limit after the write; the buffer is not queued again.
                buffer.clear();

                // Update pts with the new value from the next buffer info.
                if (!this.buffers.isEmpty()) {
                    pts = this.buffers.getFirst().getSecond().presentationTimeUs;
                } else {
                    // Break the loop if there are no more buffers.
                    break;
                }
            }
        }
    }

    /**
     * Turns an IllegalStateException into a one-time stop and release, guarded by running, then
     * reports failure; the exception is not rethrown, so callers carry on.
     */
    public final void writeSampleDataSafe(MediaMuxer mediaMuxer, int trackIndex, ByteBuffer encodedData, MediaCodec.BufferInfo bufferInfo) {
        try {
            mediaMuxer.writeSampleData(trackIndex, encodedData, bufferInfo);
        } catch (IllegalStateException e) {
            synchronized (this) {
                if (this.running) {
                    this.running = false;
                    try {
                        this.mediaMuxer.stop();
                        this.mediaMuxer.release();
                    } catch (Exception ignored) {
                    }
                }
            }

            if (this.onFinishListener != null) {
                Boolean success = false;
                this.onFinishListener.invoke(success);
            }

        }


    }

    public final void writeVideoBuffer(ByteBuffer encodedData, MediaCodec.BufferInfo bufferInfo) {
        Object lock = this;

        synchronized (lock) {
            // Samples that arrive before reportVideoFormat starts the muxer, or after it stops,
            // are dropped.
            if (!this.running) {
                return;
            }
            this.writeSampleDataSafe(this.mediaMuxer, this.videoIndex, encodedData, bufferInfo);
            // Audio is drained under the same lock right after this timestamp is recorded, so it
            // is compared against the sample just written.
            this.lastVideoPts = bufferInfo.presentationTimeUs;
            if (this.useAudio) {
                this.writeAudioBuffersTillVideoPts();
            }
        }
        // Progress is reported outside the lock, using the sample's timestamp in microseconds.
        if (this.onProgressListener != null) {
            this.onProgressListener.invoke(bufferInfo.presentationTimeUs);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original IOException propagates unchanged; the
        // RuntimeException return type lets the constructor write throw rethrow(e), which keeps
        // the final field definitely assigned.
        throw (T) thrown;
    }
}
