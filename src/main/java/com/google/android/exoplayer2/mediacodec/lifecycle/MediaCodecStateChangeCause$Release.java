/*
 * Stateless cause with no fields; Released always passes this shared INSTANCE to its parent.
 */
package com.google.android.exoplayer2.mediacodec.lifecycle;


public final class MediaCodecStateChangeCause$Release extends MediaCodecStateChangeCause {
   public static final MediaCodecStateChangeCause$Release INSTANCE = new MediaCodecStateChangeCause$Release();
}
