/*
 * Cause wrapping a Throwable; Stopped$Error builds one from its throwable argument for its parent.
 */
package com.google.android.exoplayer2.mediacodec.lifecycle;


public final class MediaCodecStateChangeCause$Error extends MediaCodecStateChangeCause {
   public final Throwable cause;

   public MediaCodecStateChangeCause$Error(Throwable cause) {
      this.cause = cause;
   }
}
