// Stand-in for the app maker's fork of ExoPlayer's synchronous codec adapter (not served by a registry): hands on to ExoPlayer's own.
package com.google.android.exoplayer2.mediacodec;

import com.google.android.exoplayer2.mediacodec.factory.ExtendedMediaCodecAdapterFactory;
import com.google.android.exoplayer2.mediacodec.factory.MediaCodecLifecycleObserverFactory;

import java.io.IOException;

public final class DefaultSynchronousMediaCodecAdapter {

    private DefaultSynchronousMediaCodecAdapter() {
    }

    /** Synchronous adapters; the lifecycle observer is not reported to. */
    public static final class Factory implements ExtendedMediaCodecAdapterFactory {
        private final SynchronousMediaCodecAdapter.Factory delegate = new SynchronousMediaCodecAdapter.Factory();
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
}
