/*
 * Forwards each overridden codec event unchanged to a delegate MediaCodec.Callback, with one
 * addition: the first input-buffer-available event reports a running state to the lifecycle
 * observer held by the ImageSearchRepository. The once-only flag is an AtomicBoolean kept on that
 * object rather than here. Because of that, the report happens at most once per flag even if
 * several callbacks or threads reach it, and the delegate still receives the event afterwards.
 */
package com.google.android.exoplayer2.mediacodec.wrapper;

import android.media.MediaCodec;
import android.media.MediaFormat;

import com.google.android.exoplayer2.mediacodec.lifecycle.MediaCodecLifecycleObserver;
import com.google.android.exoplayer2.mediacodec.lifecycle.MediaCodecState$Executing$Running;
import com.google.android.exoplayer2.mediacodec.lifecycle.MediaCodecStateChangeCause$DequeueInputBuffer;

import java.util.concurrent.atomic.AtomicBoolean;

import ru.yandex.video.player.report.CodecReportEventLogger;

import yads.ImageSearchRepository;

public final class MediaCodecWrapperImpl$MediaCodecCallback extends MediaCodec.Callback {
    /**
     * Supplies the shared reported flag, the lifecycle observer and the codec info used in the
     * running report.
     */
    public final ImageSearchRepository this$0;
    public final MediaCodec.Callback delegate;

    public MediaCodecWrapperImpl$MediaCodecCallback(ImageSearchRepository codecObserver, MediaCodec.Callback callback) {
        this.this$0 = codecObserver;
        this.delegate = callback;
    }

    @Override
    public final void onError(MediaCodec codec, MediaCodec.CodecException e) {
        this.delegate.onError(codec, e);
    }

    @Override
    public final void onInputBufferAvailable(MediaCodec codec, int i) {
        ImageSearchRepository repository = this.this$0;
        // Report the running state once, on the first available input buffer.
        if (((AtomicBoolean) repository.runningReported).compareAndSet(false, true)) {
            MediaCodecLifecycleObserver lifecycleObserver = (MediaCodecLifecycleObserver) repository.lifecycleObserver;
            MediaCodecState$Executing$Running running = new MediaCodecState$Executing$Running(repository.codecInfo,
                    MediaCodecStateChangeCause$DequeueInputBuffer.INSTANCE);
            ((CodecReportEventLogger) lifecycleObserver).onExecuting(running);
        }
        // The delegate is called after the report, so the observer sees the running state before
        // the first buffer is handled.
        this.delegate.onInputBufferAvailable(codec, i);
    }

    @Override
    public final void onOutputBufferAvailable(MediaCodec codec, int i, MediaCodec.BufferInfo bufferInfo) {
        this.delegate.onOutputBufferAvailable(codec, i, bufferInfo);
    }

    @Override
    public final void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
        this.delegate.onOutputFormatChanged(codec, format);
    }
}
