package com.yandex.videoeditor.pipeline;

import android.media.MediaCodec;

import com.yandex.android.common.logger.Log;

import java.nio.ByteBuffer;

/**
 * Hands the demuxer's video samples to the decoder and its audio samples to the muxer (moved here
 * from the merged Debouncer(Demuxer) constructor and its readBufferData, whose one user is the
 * video pipeline).
 */
public final class DemuxerBufferReader {
    public final Demuxer demuxer;
    // Time of the last video sample read; -1 marks "no sample yet".
    public long sampleTime;
    // One BufferInfo is reused for every audio sample.
    public final MediaCodec.BufferInfo audioBufferInfo;

    public DemuxerBufferReader(Demuxer demuxer) {
        this.demuxer = demuxer;
        this.sampleTime = -1L;
        this.audioBufferInfo = new MediaCodec.BufferInfo();
    }

    /**
     * Skips forward to the next video sample, leaves it in byteBuffer and returns its size. Audio
     * samples met on the way go straight to the muxer. Returns -1 at end of data or past endPts.
     */
    public final int readBufferData(ByteBuffer byteBuffer) {
        while (true) {
            int readSampleData = this.demuxer.extractor.readSampleData(byteBuffer, 0);
            Demuxer demuxer = this.demuxer;
            if (Log.isEnabled()) {
                demuxer.extractor.getSampleTrackIndex();
                demuxer.extractor.getSampleTime();
            }
            // A negative size means end of data. Samples later than endPts end the read as well.
            if (readSampleData < 0 || demuxer.extractor.getSampleTime() > demuxer.endPts) {
                break;
            }
            if (demuxer.extractor.getSampleTrackIndex() == demuxer.videoTrackIndex) {
                // Sample time must be read before advance moves the extractor on. sampleTime
                // keeps the current video position.
                this.sampleTime = demuxer.extractor.getSampleTime();
                demuxer.extractor.getSampleFlags();
                demuxer.extractor.advance();
                return readSampleData;
            }
            if (demuxer.useAudio && demuxer.extractor.getSampleTrackIndex() == demuxer.audioTrackIndex) {
                // All the fields of the reused BufferInfo are overwritten each time.
                MediaCodec.BufferInfo bufferInfo = this.audioBufferInfo;
                bufferInfo.size = readSampleData;
                bufferInfo.offset = 0;
                bufferInfo.presentationTimeUs = demuxer.extractor.getSampleTime();
                bufferInfo.flags = demuxer.extractor.getSampleFlags();
                Muxer muxer = demuxer.muxer;
                if (muxer != null) {
                    // useAudio is read under the muxer lock, so the check and the store happen
                    // together.
                    synchronized (muxer) {
                        if (muxer.useAudio) {
                            muxer.storeAudioBuffer(byteBuffer, bufferInfo);
                        }
                    }
                }
            }
            demuxer.extractor.advance();
        }
        Demuxer source = this.demuxer;
        // Audio end-of-stream is signalled only when an audio track exists and the muxer is still
        // running.
        if (source.useAudio && source.audioTrackIndex != -1) {
            Muxer muxer = source.muxer;
            if (muxer != null) {
                synchronized (muxer) {
                    if (muxer.running) {
                        muxer.audioEos = true;
                        muxer.handleEosIfNeeded();
                    }
                }
                return -1;
            }
        }
        return -1;
    }
}
