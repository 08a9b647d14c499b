/*
 * Stateless cause with no fields, so the one shared INSTANCE can be reused everywhere.
 */
package com.google.android.exoplayer2.mediacodec.lifecycle;


public final class MediaCodecStateChangeCause$Callback extends MediaCodecStateChangeCause {
   public static final MediaCodecStateChangeCause$Callback INSTANCE = new MediaCodecStateChangeCause$Callback();
}
