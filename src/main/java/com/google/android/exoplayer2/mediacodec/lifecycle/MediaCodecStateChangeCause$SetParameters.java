/*
 * Cause that keeps a reference to the Bundle passed in, not a copy, so later edits to that Bundle
 * stay visible through it.
 */
package com.google.android.exoplayer2.mediacodec.lifecycle;

import android.os.Bundle;


public final class MediaCodecStateChangeCause$SetParameters extends MediaCodecStateChangeCause {
   public final Bundle parameters;

   public MediaCodecStateChangeCause$SetParameters(Bundle parameters) {
      this.parameters = parameters;
   }
}
