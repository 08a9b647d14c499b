package com.google.android.exoplayer2.mediacodec.lifecycle;

import android.os.Bundle;

import dagger.internal.Providers;

public final class MediaCodecStateChangeCause$SetParameters extends Providers {
   public final Bundle parameters;

   /**
    * Holds the Bundle reference itself, so later changes to it show here.
    */
   public MediaCodecStateChangeCause$SetParameters(Bundle parameters) {
      this.parameters = parameters;
   }
}
