/*
 * Cause holding an int mode, stored without any range check, so any value is accepted.
 */
package com.google.android.exoplayer2.mediacodec.lifecycle;


public final class MediaCodecStateChangeCause$SetVideoScalingMode extends MediaCodecStateChangeCause {
   public final int mode;

   public MediaCodecStateChangeCause$SetVideoScalingMode(int mode) {
      this.mode = mode;
   }
}
