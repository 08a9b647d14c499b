// Stand-in for the app maker's fork of ExoPlayer's recoverable synchronous codec adapter factory (not served by a registry): hands on to ExoPlayer's synchronous adapter.
package com.google.android.exoplayer2.mediacodec;

import com.google.android.exoplayer2.mediacodec.factory.ExtendedMediaCodecAdapterFactory;
import com.google.android.exoplayer2.mediacodec.factory.MediaCodecLifecycleObserverFactory;

import java.io.IOException;

/** Synchronous adapters; the codec is not reset before release and the lifecycle observer is not reported to. */
public final class EnhancedSynchronousMediaCodecAdapterFactory implements ExtendedMediaCodecAdapterFactory {
    private final SynchronousMediaCodecAdapter.Factory delegate = new SynchronousMediaCodecAdapter.Factory();
    public boolean resetCodecBeforeRelease;
    public boolean disableTooEarlyMediaCodecNativeReleaseReturnWorkaround;

    @Override
    public MediaCodecAdapter createAdapter(MediaCodecAdapter.Configuration configuration) throws IOException {
        return delegate.createAdapter(configuration);
    }

    @Override
    public MediaCodecAdapter createAdapter(MediaCodecAdapter.Configuration configuration,
            MediaCodecLifecycleObserverFactory observerFactory) throws IOException {
        return delegate.createAdapter(configuration);
    }
}
