package com.google.android.exoplayer2.mediacodec.lifecycle;

import dagger.internal.Providers;

public final class MediaCodecStateChangeCause$Error extends Providers {
   public final Throwable cause;

   /**
    * Wraps the throwable; MediaCodecState$Stopped$Error passes one to its parent.
    */
   public MediaCodecStateChangeCause$Error(Throwable cause) {
      this.cause = cause;
   }
}
