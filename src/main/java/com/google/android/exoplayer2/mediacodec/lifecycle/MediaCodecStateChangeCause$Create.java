/*
 * Cause holding a codec name and a type string, both stored exactly as the constructor receives
 * them.
 */
package com.google.android.exoplayer2.mediacodec.lifecycle;


public final class MediaCodecStateChangeCause$Create extends MediaCodecStateChangeCause {
   public final String codecName;
   public final String type;

   public MediaCodecStateChangeCause$Create(String codecName, String type) {
      this.codecName = codecName;
      this.type = type;
   }
}
