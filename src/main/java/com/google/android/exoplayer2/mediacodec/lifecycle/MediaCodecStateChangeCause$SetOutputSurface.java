package com.google.android.exoplayer2.mediacodec.lifecycle;

import dagger.internal.Providers;

public final class MediaCodecStateChangeCause$SetOutputSurface extends Providers {
   public final boolean isValid;

   /**
    * Records only whether the surface was valid; no surface object is kept.
    */
   public MediaCodecStateChangeCause$SetOutputSurface(boolean isValid) {
      this.isValid = isValid;
   }
}
