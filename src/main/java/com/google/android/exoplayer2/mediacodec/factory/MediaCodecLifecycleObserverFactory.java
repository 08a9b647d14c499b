/*
 * Declares an empty interface that asks no methods of its implementers.
 */
package com.google.android.exoplayer2.mediacodec.factory;

public interface MediaCodecLifecycleObserverFactory {
}
