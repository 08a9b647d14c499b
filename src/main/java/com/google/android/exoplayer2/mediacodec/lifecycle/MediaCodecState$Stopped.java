/*
 * Abstract grouping of the stopped subtypes; it adds nothing and passes value and cause upward.
 */
package com.google.android.exoplayer2.mediacodec.lifecycle;

public abstract class MediaCodecState$Stopped extends MediaCodecState {
   public MediaCodecState$Stopped(int value, Object cause) {
      super(value, cause);
   }
}
