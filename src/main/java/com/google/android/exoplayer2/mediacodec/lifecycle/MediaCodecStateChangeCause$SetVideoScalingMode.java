package com.google.android.exoplayer2.mediacodec.lifecycle;

import dagger.internal.Providers;

public final class MediaCodecStateChangeCause$SetVideoScalingMode extends Providers {
   public final int mode;

   /**
    * The mode is stored as passed, with no range check.
    */
   public MediaCodecStateChangeCause$SetVideoScalingMode(int mode) {
      this.mode = mode;
   }
}
