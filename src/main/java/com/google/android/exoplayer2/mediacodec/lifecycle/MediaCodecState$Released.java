/*
 * Final released state that keeps the codec name and takes no cause argument, always passing the
 * shared Release singleton instead.
 */
package com.google.android.exoplayer2.mediacodec.lifecycle;

public final class MediaCodecState$Released extends MediaCodecState {
   public final String codecName;

   public MediaCodecState$Released(int value, String codecName) {
      super(value, MediaCodecStateChangeCause$Release.INSTANCE);
      this.codecName = codecName;
   }
}
