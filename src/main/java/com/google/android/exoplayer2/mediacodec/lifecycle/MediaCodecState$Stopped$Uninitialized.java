/*
 * Final stopped subtype that forwards its value and cause unchanged to the Stopped constructor.
 */
package com.google.android.exoplayer2.mediacodec.lifecycle;

public final class MediaCodecState$Stopped$Uninitialized extends MediaCodecState$Stopped {
   public MediaCodecState$Stopped$Uninitialized(int value, Object cause) {
      super(value, cause);
   }
}
