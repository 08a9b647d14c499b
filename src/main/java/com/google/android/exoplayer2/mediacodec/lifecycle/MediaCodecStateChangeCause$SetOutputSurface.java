/*
 * Cause carrying a single isValid flag, fixed at construction and never changed afterwards.
 */
package com.google.android.exoplayer2.mediacodec.lifecycle;


public final class MediaCodecStateChangeCause$SetOutputSurface extends MediaCodecStateChangeCause {
   public final boolean isValid;

   public MediaCodecStateChangeCause$SetOutputSurface(boolean isValid) {
      this.isValid = isValid;
   }
}
