/*
 * Builds recoverable asynchronous codec adapters for one track type. The constructor prepares two
 * suppliers whose get() results become the callback and queueing HandlerThreads. createAdapter
 * wraps a codec created by name, hands it and both threads to a new adapter, copies the two public
 * flags onto it and then initializes it with the configuration's format, surface and crypto. The
 * flags must be set before createAdapter is called to affect the adapter it builds. If a step
 * fails, whatever was already created is released before the exception propagates.
 */
package com.google.android.exoplayer2.mediacodec;

import android.media.MediaCodec;
import android.os.HandlerThread;

import androidx.media3.exoplayer.mediacodec.AsynchronousMediaCodecAdapter$Factory$$ExternalSyntheticLambda0;

import coil.request.RequestService;

import com.google.android.exoplayer2.mediacodec.factory.ExtendedMediaCodecAdapterFactory;
import com.google.android.exoplayer2.mediacodec.factory.MediaCodecLifecycleObserverFactory;
import com.google.android.exoplayer2.mediacodec.wrapper.MediaCodecWrapper;
import com.google.android.exoplayer2.util.Log;
import com.google.common.base.Splitter;

import java.io.IOException;

import ru.yandex.video.player.report.CodecReportEventLogger;

import yads.ImageSearchRepository;

public final class RecoverableAsynchronousMediaCodecAdapterFactory implements ExtendedMediaCodecAdapterFactory {

    /**
     * Both suppliers are built from the same track type and differ only in their second argument,
     * and each get() result is cast to HandlerThread.
     */
    public final AsynchronousMediaCodecAdapter$Factory$$ExternalSyntheticLambda0 callbackThreadSupplier;
    public final AsynchronousMediaCodecAdapter$Factory$$ExternalSyntheticLambda0 queueingThreadSupplier;
    /**
     * Both flags start false. resetCodecBeforeRelease is assigned to each new adapter after
     * construction, and the other flag is passed to the adapter's constructor.
     */
    public boolean resetCodecBeforeRelease;
    public boolean disableTooEarlyMediaCodecNativeReleaseReturnWorkaround;

    public RecoverableAsynchronousMediaCodecAdapterFactory(int trackType) {
        AsynchronousMediaCodecAdapter$Factory$$ExternalSyntheticLambda0 callbackThreadSupplier =
                new AsynchronousMediaCodecAdapter$Factory$$ExternalSyntheticLambda0(trackType, 6);
        AsynchronousMediaCodecAdapter$Factory$$ExternalSyntheticLambda0 queueingThreadSupplier =
                new AsynchronousMediaCodecAdapter$Factory$$ExternalSyntheticLambda0(trackType, 7);
        resetCodecBeforeRelease = false;
        disableTooEarlyMediaCodecNativeReleaseReturnWorkaround = false;
        this.callbackThreadSupplier = callbackThreadSupplier;
        this.queueingThreadSupplier = queueingThreadSupplier;
    }

    /**
     * Prefixes mode with a track name: trackType 1 gives mode+"Audio", 2 gives mode+"Video", and
     * any other value, for example 5, gives mode+"Unknown(5)".
     */
    public static String createThreadLabel(int trackType, String mode) {
        StringBuilder threadLabel = new StringBuilder(mode);
        if (trackType == 1) {
            threadLabel.append("Audio");
        } else if (trackType == 2) {
            threadLabel.append("Video");
        } else {
            threadLabel
                    .append("Unknown(")
                    .append(trackType)
                    .append(")");
        }

        return threadLabel.toString();
    }

    @Override
    public MediaCodecAdapter createAdapter(MediaCodecAdapter.Configuration configuration) throws IOException {
        // Delegates with no lifecycle observer factory, so the codec is created directly by name.
        return this.createAdapter(configuration, null);
    }

    @Override
    public MediaCodecAdapter createAdapter(
            MediaCodecAdapter.Configuration configuration,
            MediaCodecLifecycleObserverFactory factory
    ) throws IOException {
        MediaCodecInfo codecInfo = configuration.codecInfo;
        String name = codecInfo.name;
        MediaCodecWrapper codec = null;
        RecoverableAsynchronousMediaCodecAdapter adapter = null;
        try {
            Log.beginSection("createCodec:" + name);
            // Without a factory the codec is created directly by name. With one, the factory must
            // be a CodecReportEventLogger, otherwise the cast throws and the failure goes through
            // the catch block.
            if (factory == null) {
                codec = new Splitter(MediaCodec.createByCodecName(codecInfo.name), 2);
            } else {
                RequestService codecRequestService = new RequestService(3, configuration);
                CodecReportEventLogger logger = (CodecReportEventLogger) factory;
                codec = new ImageSearchRepository(codecInfo.name, codecRequestService, logger);
            }

            adapter = new RecoverableAsynchronousMediaCodecAdapter(
                    codec,
                    (HandlerThread) this.callbackThreadSupplier.get(),
                    (HandlerThread) this.queueingThreadSupplier.get(),
                    this.disableTooEarlyMediaCodecNativeReleaseReturnWorkaround
            );
            adapter.resetCodecBeforeRelease = this.resetCodecBeforeRelease;
            Log.endSection();
            // Initialization runs after the adapter owns the codec, so a failure here is cleaned
            // up through adapter.release() rather than by releasing the codec alone.
            adapter.initialize(configuration.mediaFormat, configuration.surface, configuration.crypto);
            return adapter;
        } catch (Exception e) {
            // Releases what exists at the point of failure: the adapter if it was built, since it
            // was given the codec, otherwise the bare codec if one was created. The original
            // exception is then rethrown.
            if (adapter == null) {
                if (codec != null) {
                    codec.release();
                }
            } else {
                adapter.release();
            }
            throw e;
        }
    }

}
