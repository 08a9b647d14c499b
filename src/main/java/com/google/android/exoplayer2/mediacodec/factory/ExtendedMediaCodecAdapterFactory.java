/*
 * Extends the adapter factory contract with a creation method that also takes a lifecycle observer
 * factory and may throw IOException.
 */
package com.google.android.exoplayer2.mediacodec.factory;

import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter;

import java.io.IOException;

public interface ExtendedMediaCodecAdapterFactory extends MediaCodecAdapter.Factory {
   MediaCodecAdapter createAdapter(MediaCodecAdapter.Configuration configuration, MediaCodecLifecycleObserverFactory observerFactory) throws IOException;
}
