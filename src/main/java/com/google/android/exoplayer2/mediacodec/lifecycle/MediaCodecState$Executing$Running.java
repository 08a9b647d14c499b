/*
 * Final executing subtype that forwards its value and cause unchanged to the Executing
 * constructor.
 */
package com.google.android.exoplayer2.mediacodec.lifecycle;

public final class MediaCodecState$Executing$Running extends MediaCodecState$Executing {
   public MediaCodecState$Executing$Running(int value, Object cause) {
      super(value, cause);
   }
}
