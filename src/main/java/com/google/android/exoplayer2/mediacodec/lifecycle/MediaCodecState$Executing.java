/*
 * Abstract grouping of the executing subtypes; it adds nothing and passes value and cause upward.
 */
package com.google.android.exoplayer2.mediacodec.lifecycle;

public abstract class MediaCodecState$Executing extends MediaCodecState {
   public MediaCodecState$Executing(int value, Object cause) {
      super(value, cause);
   }
}
