package com.google.android.exoplayer2.mediacodec.lifecycle;

import coil.request.RequestService;


public final class MediaCodecStateChangeCause$Configure extends MediaCodecStateChangeCause {
   public final RequestService configuration;

   /**
    * Keeps the configuration reference as given; null is not rejected.
    */
   public MediaCodecStateChangeCause$Configure(RequestService configuration) {
      this.configuration = configuration;
   }
}
