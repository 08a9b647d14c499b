/*
 * Cause carrying the adapter configuration given to it; the field holds the same object reference,
 * not a copy, so later changes to that object show through it.
 */
package com.google.android.exoplayer2.mediacodec.lifecycle;

import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter;


public final class MediaCodecStateChangeCause$Configure extends MediaCodecStateChangeCause {
   public final MediaCodecAdapter.Configuration configuration;

   public MediaCodecStateChangeCause$Configure(MediaCodecAdapter.Configuration configuration) {
      this.configuration = configuration;
   }
}
