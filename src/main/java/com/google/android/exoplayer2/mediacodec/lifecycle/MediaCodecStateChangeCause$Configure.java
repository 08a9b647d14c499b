package com.google.android.exoplayer2.mediacodec.lifecycle;

import coil.request.RequestService;

import dagger.internal.Providers;

public final class MediaCodecStateChangeCause$Configure extends Providers {
   public final RequestService configuration;

   /**
    * Keeps the configuration reference as given; null is not rejected.
    */
   public MediaCodecStateChangeCause$Configure(RequestService configuration) {
      this.configuration = configuration;
   }
}
