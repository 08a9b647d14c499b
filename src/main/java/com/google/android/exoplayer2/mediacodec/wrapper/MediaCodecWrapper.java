/*
 * Declares the operations of android.media.MediaCodec as an interface, so code that drives a codec
 * calls through this type rather than the platform class. The platform codec's call order still
 * applies: setCallback for asynchronous use comes before configure, configure comes before start,
 * and buffers are exchanged only while the codec is started.
 */
package com.google.android.exoplayer2.mediacodec.wrapper;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.view.Surface;

import java.nio.ByteBuffer;

public interface MediaCodecWrapper {
    void configure(MediaFormat mediaFormat, Surface surface, MediaCrypto mediaCrypto);

    /**
     * Unlike the platform methods, neither dequeue call here takes a timeout argument.
     */
    int dequeueInputBuffer();

    int dequeueOutputBuffer(MediaCodec.BufferInfo bufferInfo);

    void flush();

    ByteBuffer getInputBuffer(int index);

    ByteBuffer[] getInputBuffers();

    PersistableBundle getMetrics();

    String getName();

    ByteBuffer getOutputBuffer(int index);

    ByteBuffer[] getOutputBuffers();

    MediaFormat getOutputFormat();

    void queueInputBuffer(int index, int offset, int size, long presentationTimeUs);

    void queueSecureInputBuffer(int index, MediaCodec.CryptoInfo cryptoInfo, long presentationTimeUs, int flags);

    void release();

    /**
     * The time is in nanoseconds, as in the platform overload that renders the buffer at that
     * time.
     */
    void releaseOutputBuffer(int index, long renderTimestampNs);

    void releaseOutputBuffer(int index, boolean render);

    void reset();

    void setCallback(MediaCodec.Callback callback, Handler handler);

    void setOnFrameRenderedListener(MediaCodec.OnFrameRenderedListener onFrameRenderedListener, Handler handler);

    void setOutputSurface(Surface surface);

    void setParameters(Bundle bundle);

    void setVideoScalingMode(int mode);

    void start();

    void stop();
}
